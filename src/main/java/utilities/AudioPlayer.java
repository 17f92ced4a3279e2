package utilities;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JOptionPane;

/**
 * Class that handles the sound and allow it to be used anywhere in the project.
 * It implements Singleton pattern.
 */
public final class AudioPlayer {
    /**
     * Resource paths are resolved against the classpath root by loadClip. Each one pairs with one
     * of the sound names below, which are the keys callers pass in.
     */
    private final static String SHIP_SHOT_PATH = "/sounds/SHIP_SHOT_PATH.wav";
    private static final String SHIP_DESTROYED_PATH = "/sounds/SHIP_DESTROYED_PATH.wav";
    private static final String SHIELD_IMPACT_PATH = "/sounds/SHIELD_IMPACT_PATH.wav";
    private static final String ASTEROID_HIT_PATH = "/sounds/ASTEROID_HIT_PATH.wav";
    private static final String SHIP_MOVE_PATH = "/sounds/SHIP_MOVE_PATH.wav";
    private static final String LEVEL_COMPLETED_PATH = "/sounds/LEVEL_COMPLETED_PATH.wav";
    private static final String GAME_OVER_PATH = "/sounds/GAME_OVER_PATH.wav";
    //Sounds
    public static final String SHIP_SHOT_SOUND = "ShipShot";
    public static final String SHIP_DESTROYED_SOUND = "ShipDestroyed";
    public static final String SHIELD_IMPACT_SOUND = "ShieldImpact";
    public static final String ASTEROID_HIT_SOUND = "AsteroidHit";
    public static final String SHIP_MOVE_SOUND = "ShipMove";
    public static final String LEVEL_COMPLETED_SOUND = "LevelCompleted";
    public static final String GAME_OVER_SOUND = "GameOver";
    //AudioPlayer singleton
    private static AudioPlayer audioPlayer = new AudioPlayer();
    //Rappresentation of the sound
    private Map<String, Clip> audioSet;
    //State of the sound in the game
    private volatile boolean musicOn;

    /**
     * Private Costructor(avoids instantiation)
     */
    private AudioPlayer() {
        // Every clip is opened here, when the class is first used. A missing or unreadable sound
        // shows its dialog at that moment and leaves a null entry under its name.
        audioSet = new HashMap<>();
        musicOn = true;
        audioSet.put(SHIP_SHOT_SOUND, loadClip(SHIP_SHOT_PATH));
        audioSet.put(SHIP_DESTROYED_SOUND, loadClip(SHIP_DESTROYED_PATH));
        audioSet.put(SHIELD_IMPACT_SOUND, loadClip(SHIELD_IMPACT_PATH));
        audioSet.put(ASTEROID_HIT_SOUND, loadClip(ASTEROID_HIT_PATH));
        audioSet.put(SHIP_MOVE_SOUND, loadClip(SHIP_MOVE_PATH));
        audioSet.put(GAME_OVER_SOUND, loadClip(GAME_OVER_PATH));
        audioSet.put(LEVEL_COMPLETED_SOUND, loadClip(LEVEL_COMPLETED_PATH));
    }

    /**
     * Load the sound from the specific path
     * 
     * @param path, of the sound
     * @return the clip representation of the sound
     */
    private Clip loadClip(final String path) {
        // Stays null when the file or a clip can't be had, and the constructor stores that null as
        // it is; the calls below skip a null clip. A clip whose open fails stays unopened and plays
        // nothing.
        Clip cl = null;
        final URL url = getClass().getResource(path);
        if (url == null) {
            JOptionPane.showMessageDialog(null, "I/0_EXCEPTION");
            return null;
        }
        // The clip reads the audio data in open, so the stream is closed when the block ends, also
        // when a step fails.
        try (AudioInputStream audio = AudioSystem.getAudioInputStream(url)) {
            cl = AudioSystem.getClip();
            cl.open(audio);
        } catch (UnsupportedAudioFileException e) {
            JOptionPane.showMessageDialog(null, "AUDIO_FORMAT_ERROR");
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "I/0_EXCEPTION");
        } catch (LineUnavailableException e) {
            JOptionPane.showMessageDialog(null, "LINE_UNAVAILABLE_ERROR");
        }
        return cl;
    }

    /**
     * Get the instance of the sound(Singleton)
     * 
     * @return audioPlayer instance
     */
    public static AudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    /**
     * Get the sound of the requested name
     * 
     * @param soundName of the sound
     * @return audioset representation of the sound
     */
    private Clip getSound(final String soundName) {
        // Names that are not among the constants above give null.
        return audioSet.get(soundName);
    }

    /**
     * Play an audio clip in relative sound name in loop
     * 
     * @param soundName
     */
    public void playLoop(final String soundName) {

        // Looping continues from the clip's current frame; it is not rewound first.
        if (musicOn) {
            final Clip cl = getSound(soundName);
            if (cl != null) {
                cl.loop(Clip.LOOP_CONTINUOUSLY);
            }
        }
    }

    /**
     * Play an audio clip in relative sound name once
     * 
     * @param soundName
     */
    public void playOnce(final String soundName) {

        final Clip cl = getSound(soundName);
        if (musicOn && cl != null) {
            // Rewind, so a clip that already played, or is still playing, starts again from the
            // beginning.
            cl.setFramePosition(0);
            cl.start();
        }
    }

    /**
     * Stop the requested audio.
     * 
     * @param soundName
     */
    public void stop(final String soundName) {
        // Not gated by musicOn, so sounds started before the music was turned off can still be
        // stopped.
        final Clip cl = getSound(soundName);
        if (cl != null) {
            cl.stop();
        }
    }

    /**
     * Stop the audio Player.
     */
    public void stopAll() {
        for (final Clip cl : audioSet.values()) {
            if (cl != null) {
                cl.stop();
            }
        }
    }

    /**
     * Close everything about audio Player.
     */
    public void closePlayer() {
        // Closing releases each clip's line. This is meant for shutdown, since nothing here opens
        // the clips again.
        for (final Clip cl : audioSet.values()) {
            if (cl != null) {
                cl.stop();
                cl.close();
            }
        }
    }

    /**
     * Set the state of the music to on.
     */
    public void setMusicOn() {
        musicOn = true;
    }

    /**
     * Set the state of the music to off.
     */
    public void setMusicOff() {
        // Only blocks later play calls; clips already running keep going until stopped. musicOn is
        // volatile, so a change made on another thread is seen by the next play call.
        musicOn = false;
    }

    /**
     * Get the music state
     * 
     * @return true if the music is on, false otherwise
     */
    public boolean getMusicState() {
        return musicOn;
    }

}
