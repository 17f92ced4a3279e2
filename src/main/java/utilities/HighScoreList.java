package utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Class that stores and loads the highscore list from a file.
 *
 * @param <X> type of the list
 */
public class HighScoreList<X> {
    /**
     * The whole list is stored in this file as one serialized object.
     */
    private File file;

    /**
     * 
     * @param f
     *            the file that will indicate the reference position
     */
    public HighScoreList(final File f) {
        this.file = f;
    }

    /**
     * 
     * @param list,the list of the highscore
     * @return true if the list writing was successfully, false otherwise
     */
    public boolean writeList(final List<X> list) {
        // Creates or overwrites the file, so the previous content is replaced completely. The
        // stream is closed when the block ends, also when writing fails.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(this.file))) {
            out.writeObject(list);
            return true;
        } catch (FileNotFoundException e) {
            JOptionPane.showMessageDialog(null, "FILE_NOT_FOUND", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "I/O_ERROR", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }

    /**
     * Method that read the rowList
     * 
     * @return the stored list, a new empty list if the file is missing or empty,
     *         null if reading fails
     */
    public List<X> readList() {
        // A missing or zero-length file counts as an empty list; reset relies on this.
        if (this.file.exists() && this.file.length() != 0) {

            // Both streams are closed when the block ends, also when the file is corrupt.
            try (FileInputStream fileIn = new FileInputStream(this.file);
                    ObjectInputStream in = new ObjectInputStream(fileIn)) {
                // Only the outer List type is checked here. Elements of another type would fail
                // later, where they are used.
                @SuppressWarnings("unchecked")
                final List<X> l = (List<X>) in.readObject();
                return l;
            } catch (FileNotFoundException e) {
                JOptionPane.showMessageDialog(null, "FILE_NOT_FOUND", "ERROR", JOptionPane.ERROR_MESSAGE);
            } catch (IOException e) {
                JOptionPane.showMessageDialog(null, "I/O_ERROR", "ERROR", JOptionPane.ERROR_MESSAGE);
            } catch (ClassNotFoundException e) {
                JOptionPane.showMessageDialog(null, "CLASS_NOT_FOUND", "ERROR", JOptionPane.ERROR_MESSAGE);
            }
            // null means reading failed, as opposed to an empty list, which means there are no
            // scores.
            return null;

        } else {
            // the file is empty or doesn't exists,i inizitalize the file
            final List<X> list = new ArrayList<>();
            // Writes the empty list so that the next read finds a valid stream.
            writeList(list);
            return list;
        }
    }

    /**
     * Reset the score list
     */
    public void reset() {
        // Leaves a zero-length file, which readList then treats as an empty list.
        this.file.delete();
        try {
            this.file.createNewFile();
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "I/O_ERROR", "ERROR", JOptionPane.ERROR_MESSAGE);
        }
    }

}
