/*
 * Checks how SubmitScoreController handles the name typed into a SaveScore window opened for a
 * score of 70. Each test gets fresh fields, and the set-up empties the stored scores before it
 * links the controller to the window. A blank name must raise PlayerNameException, and clicking OK
 * must then show a message while nothing is stored and both the window and the game-over save
 * button stay usable. A long name must be stored cut to its first twenty letters.
 */
package controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import exceptions.PlayerNameException;
import model.GameState;
import model.HighScore;
import utilities.TestSupport;
import view.GameOver;
import view.SaveScore;

/**
 * The player's name on saving a score: a blank one is refused, a long one is cut.
 */
class SaveScoreTest {

	private final GameState state = new GameState();
	private final GameOver gameOver = new GameOver();
	private final SubmitScoreController controller = new SubmitScoreController(gameOver, state);
	private final SaveScore window = new SaveScore(state.getScore());

	@BeforeEach
	void openWindow() {
		// Removes the stored scores so that an empty load() proves nothing was saved.
		new File("highscore.data").delete();
		controller.setView(window);
		state.getScore().setScore(70);
	}

	@AfterEach
	void closeWindow() {
		window.dispose();
	}

	@Test
	void aBlankNameShowsAMessageAndSavesNothing() throws InterruptedException {
		window.getTextField().setText("   ");
		// Three spaces count as blank.
		assertThrows(PlayerNameException.class, controller::saveScore);
		final AtomicReference<Object> message = new AtomicReference<>();
		// The closer is started before the click so that it can find, read and dispose the message
		// dialog the click opens, even if the click does not return while that dialog is up.
		final Thread closer = new Thread(() -> TestSupport.waitFor(() -> Arrays.stream(Window.getWindows())
				.filter(w -> w instanceof JDialog && w.isVisible()).findFirst().map(dialog -> {
					// The option pane is the first component of the dialog's content pane.
					message.set(((JOptionPane) ((JDialog) dialog).getContentPane().getComponent(0)).getMessage());
					dialog.dispose();
					return true;
				}).orElse(false)));
		closer.start();
		okButton().doClick();
		closer.join();
		assertEquals("Insert your name!", message.get());
		assertTrue(HighScore.getHighScore().load().isEmpty());
		assertTrue(window.isDisplayable());
		assertTrue(gameOver.getSaveScoreButton().isEnabled());
	}

	@Test
	void aLongNameIsCutToTwentyCharacters() throws PlayerNameException {
		// Twenty-five letters, A to Y; only A to T should remain.
		window.getTextField().setText("ABCDEFGHIJKLMNOPQRSTUVWXY");
		controller.saveScore();
		assertEquals("ABCDEFGHIJKLMNOPQRST: 70", HighScore.getHighScore().load().get(0).toString());
	}

	private JButton okButton() {
		// The OK button sits among the children of the first component of the window's content
		// pane; orElseThrow fails the test if it is not there.
		return (JButton) Arrays.stream(((Container) window.getContentPane().getComponent(0)).getComponents())
				.filter(c -> c instanceof JButton && "OK".equals(((JButton) c).getText())).findFirst().orElseThrow();
	}
}
