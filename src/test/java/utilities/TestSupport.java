package utilities;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

/**
 * Test helper: waits for a condition, and records which of the AudioPlayer's clips have started.
 */
public final class TestSupport {

    private static final long TIMEOUT_MS = 5000;
    private static final Set<String> STARTED = ConcurrentHashMap.newKeySet();
    private static final Map<String, Clip> CLIPS = clips();

    private TestSupport() {
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Clip> clips() {
        try {
            final Field field = AudioPlayer.class.getDeclaredField("audioSet");
            field.setAccessible(true);
            final Map<String, Clip> clips = (Map<String, Clip>) field.get(AudioPlayer.getAudioPlayer());
            clips.forEach((name, clip) -> clip.addLineListener(e -> {
                if (e.getType() == LineEvent.Type.START) {
                    STARTED.add(name);
                }
            }));
            return clips;
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits until the condition holds, for five seconds at most.
     *
     * @param condition the condition to wait for
     * @return whether it held in time
     */
    public static boolean waitFor(final BooleanSupplier condition) {
        final long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            pause(10);
        }
        return true;
    }

    /**
     * Sleeps for the given time.
     *
     * @param millis the time in milliseconds
     */
    public static void pause(final long millis) {
        try {
            Thread.sleep(millis);
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Forgets the clips started so far.
     */
    public static void clearSounds() {
        STARTED.clear();
    }

    /**
     * Tells whether the named clip has started since the last clearSounds, waiting for it.
     *
     * @param name the sound name
     * @return whether it started
     */
    public static boolean started(final String name) {
        return waitFor(() -> STARTED.contains(name));
    }

    /**
     * Runs the action with the named clip missing, as when it failed to load, then puts it back.
     *
     * @param name the sound name
     * @param action what to run meanwhile
     */
    public static void withoutSound(final String name, final Runnable action) {
        final Clip clip = CLIPS.put(name, null);
        try {
            action.run();
        } finally {
            CLIPS.put(name, clip);
        }
    }

    /**
     * Tells whether the named clip is playing now.
     *
     * @param name the sound name
     * @return whether it is running
     */
    public static boolean running(final String name) {
        return CLIPS.get(name).isRunning();
    }
}
