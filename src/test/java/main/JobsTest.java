/*
 * Drives each job of the game through a MainFrame joined to a MainMenuController over one
 * GameState. Results are read from the frame's current screen, from the state and from the
 * AudioPlayer's started clips. Key presses go straight to the shown panel's key listeners, and
 * buttons are found by their text in a depth-first search of the component tree. A running game is
 * changed only while its loop is paused. Each test ends by unpausing, killing the ship and waiting
 * for every Game thread, so no loop outlives its test.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static utilities.TestSupport.pause;
import static utilities.TestSupport.started;
import static utilities.TestSupport.waitFor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import controller.GameOverController;
import controller.MainMenuController;
import game.Game;
import model.Asteroid;
import model.GameState;
import model.HighScore;
import model.Score;
import model.Shape;
import model.Ship;
import utilities.AudioPlayer;
import utilities.TestSupport;
import view.Credits;
import view.GameOver;
import view.GamePanel;
import view.MainFrame;
import view.MainMenu;
import view.Options;
import view.SaveScore;
import view.Scores;
import view.TitlePanel;
import view.Winner;

/**
 * One test for each job the game offers, driven through the frame, the menu and the controllers
 * as Main joins them. The game loop runs on its own thread, as in the game.
 */
class JobsTest {

	private final GameState state = new GameState();
	private final MainFrame frame = new MainFrame();

	@BeforeEach
	void showMenu() {
		new MainMenuController(state).setView(frame);
		// Starts each test with no stored scores, so the save and ranking tests see only their own
		// entries.
		new File("highscore.data").delete();
		// Forgets clips started by earlier tests, so started() reports only this test's sounds.
		TestSupport.clearSounds();
	}

	@AfterEach
	void endGame() throws InterruptedException {
		// A dead ship ends a game loop that is still running on its next frame; its sounds are
		// stopped so that the next test sees its own clips start.
		if (state.isPaused()) {
			// A paused loop would never reach the frame that sees the dead ship, so it is resumed
			// first.
			state.setPause();
		}
		state.getShip().setDead(true);
		// Game threads are found by type among all live threads; each join is capped at five
		// seconds.
		for (final Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof Game) {
				thread.join(5000);
			}
		}
		AudioPlayer.getAudioPlayer().setMusicOn();
		AudioPlayer.getAudioPlayer().stopAll();
		pause(100);
		frame.dispose();
	}

	@Test
	void mainOpensTheMenuWindow() {
		// Main builds its own MainFrame, separate from the field frame, so the visible one is
		// looked up among all frames.
		Main.main(new String[0]);
		final MainFrame window = (MainFrame) Arrays.stream(Frame.getFrames())
				.filter(f -> f instanceof MainFrame && f.isVisible()).findFirst().orElseThrow();
		try {
			final Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
			// Two thirds of the screen, truncated: a 1920 by 1080 screen gives 1267 by 712, placed
			// at (326, 184) to centre it.
			final Dimension size = new Dimension((int) (screen.width * 0.66), (int) (screen.height * 0.66));
			assertEquals("Asteroids", window.getTitle());
			assertEquals(size, window.getSize());
			assertEquals(new Point((screen.width - size.width) / 2, (screen.height - size.height) / 2),
					window.getLocation());
			assertNotNull(window.getIconImage());
			assertEquals(JFrame.EXIT_ON_CLOSE, window.getDefaultCloseOperation());
			assertSame(window.getMainMenu(), window.getContentPane().getComponent(0));
			assertEquals(1, all(window.getMainMenu(), TitlePanel.class).size());
			// all() walks the tree depth first, so the buttons come in the order the menu lays
			// them out.
			assertEquals(List.of("Start Game", "Options", "HighScores", "Credits", "Quit Game"),
					texts(all(window.getMainMenu(), JButton.class)));
		} finally {
			window.dispose();
		}
	}

	@Test
	void startGameShowsLevelOneAndMovesTheAsteroid() {
		click(frame.getMainMenu(), "Start Game");
		final GamePanel panel = (GamePanel) shown();
		assertEquals(1, state.getLevel());
		// Level one holds a single asteroid; the next level holds two.
		assertEquals(1, state.getAsteroidList().size());
		final Asteroid asteroid = state.getAsteroidList().get(0);
		final Point start = new Point(asteroid.getX(), asteroid.getY());
		// The labels are set by the game loop, so they are polled rather than read once.
		assertTrue(waitFor(() -> "Lives: 3".equals(panel.getLivesLabel().getText())
				&& "Score: 0".equals(panel.getScoreLabel().getText())
				&& "Level: 1".equals(panel.getLevelLabel().getText())));
		assertTrue(waitFor(() -> !start.equals(new Point(asteroid.getX(), asteroid.getY()))));
	}

	@Test
	void arrowKeysTurnAndAccelerateTheShip() {
		final Ship ship = startGame();
		final double angle = ship.getAngle();
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_LEFT);
		// Left turns the angle down and right turns it up, as long as the key is held.
		assertTrue(waitFor(() -> ship.getAngle() < angle));
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_LEFT);
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_RIGHT);
		assertTrue(waitFor(() -> ship.getAngle() > angle));
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_RIGHT);
		// After both releases the angle must hold still over two 100 ms spans, so no turn is left
		// running.
		pause(100);
		final double turned = ship.getAngle();
		pause(100);
		assertEquals(turned, ship.getAngle());

		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
		// Held up accelerates the ship upward, to negative y speed, and keeps the ShipMove clip
		// playing.
		assertTrue(waitFor(() -> ship.getYVel() < -1 && TestSupport.running("ShipMove")));
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_UP);
		assertTrue(waitFor(() -> !TestSupport.running("ShipMove")));
		final double speed = Math.abs(ship.getYVel());
		// Released, the ship drifts and its speed must fall below half of what it was.
		assertTrue(waitFor(() -> Math.abs(ship.getYVel()) < speed / 2));
	}

	@Test
	void aSoundThatFailedToLoadLeavesTheShipFlying() {
		// The ShipMove clip is removed from the AudioPlayer's map for the duration, and the ship
		// must still accelerate.
		TestSupport.withoutSound("ShipMove", () -> {
			final Ship ship = startGame();
			key(KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
			assertTrue(waitFor(() -> ship.getYVel() < -1));
			key(KeyEvent.KEY_RELEASED, KeyEvent.VK_UP);
		});
	}

	@Test
	void spaceFiresOneShotPerFiveFramesThatDiesAfterThirtyMoves() {
		final Ship ship = startGame();
		// Both presses come before any frame runs, so the shot delay lets only the first one fire.
		whilePaused(() -> {
			key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
			key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		});
		assertEquals(1, state.getShotList().size());
		assertTrue(started("ShipShot"));
		// After the delay the ship can fire again and a second shot joins the first.
		assertTrue(waitFor(ship::canShoot));
		whilePaused(() -> key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE));
		assertEquals(2, state.getShotList().size());
		// Every shot dies after its set number of moves and leaves the list.
		assertTrue(waitFor(() -> state.getShotList().isEmpty()));
	}

	@Test
	void aShotSplitsTheAsteroidItHits() {
		final Ship ship = startGame();
		final Asteroid target = state.getAsteroidList().get(0);
		whilePaused(() -> {
			// Half the radius from the ship's x is the column a shot fired straight ahead starts
			// in, so the still asteroid 200 pixels up that column lies in its path.
			place(target, ship.getX() + ship.getRadius() / 2, ship.getY() - 200);
			key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		});
		assertTrue(waitFor(() -> state.getScore().getScore() == Asteroid.VALUE));
		// The game is left paused so the asteroid list holds still while it is read; endGame
		// resumes it.
		state.setPause();
		pause(100);
		assertTrue(started("AsteroidHit"));
		assertFalse(state.getAsteroidList().contains(target));
		// One hit splits the target into three pieces of radius 40 that each take one more hit.
		assertEquals(3, state.getAsteroidList().size());
		for (final Asteroid piece : state.getAsteroidList()) {
			assertEquals(40, piece.getRadius());
			assertEquals(1, piece.getHitsLeft());
		}
	}

	@Test
	void downRaisesTheShieldThatBouncesAsteroidsAndRunsDown() throws IOException {
		final Ship ship = startGame();
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN);
		assertFalse(ship.isVulnerable());
		// color() takes the top-left pixel of the image, and colorAtShip reads the painted panel
		// at the ship's centre.
		assertEquals(color("/images/shipShield.png"), colorAtShip(ship));
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_DOWN);
		assertTrue(ship.isVulnerable());
		assertEquals(color("/images/passiveShip.png"), colorAtShip(ship));

		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN);
		final Asteroid asteroid = state.getAsteroidList().get(0);
		whilePaused(() -> {
			// The asteroid is laid on the ship moving right at 3, so the shield must push the ship
			// to the right and cost no life.
			place(asteroid, ship.getX(), ship.getY());
			asteroid.setXVel(3);
		});
		assertTrue(started("ShieldImpact"));
		assertEquals(3, ship.getLives());
		assertTrue(ship.getXVel() > 0);
		// Held down, the shield runs out and refuses to rise again until it has recharged.
		assertTrue(waitFor(() -> ship.getAbility().isRecharging() && ship.isVulnerable()));
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN);
		assertFalse(ship.getAbility().isActive());
	}

	@Test
	void pStopsEverythingUntilPressedAgain() throws IOException {
		final Ship ship = startGame();
		final Asteroid asteroid = state.getAsteroidList().get(0);
		// The asteroid is given speed so that a frozen x shows the loop has stopped.
		whilePaused(() -> asteroid.setXVel(3));
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_P);
		pause(100);
		final int x = asteroid.getX();
		// A shot fired while paused is created, but its life stays at 30 because no frame moves
		// it.
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		pause(200);
		assertEquals(x, asteroid.getX());
		assertEquals(30, state.getShotList().get(0).getLife());
		// The pause image is expected drawn from a quarter of the panel's width and height; the
		// point five pixels inside that corner is read.
		assertEquals(color("/images/pause.png"), colorAt(Shape.X_DIM / 4 + 5, Shape.Y_DIM / 4 + 5));
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_P);
		assertTrue(waitFor(() -> asteroid.getX() != x));
		assertFalse(ship.isDead());
	}

	@Test
	void anAsteroidOnTheShipCostsALifeAndRespawnsIt() {
		final Ship ship = startGame();
		final GamePanel panel = (GamePanel) shown();
		final Asteroid asteroid = state.getAsteroidList().get(0);
		whilePaused(() -> {
			// Both are put at (100, 100) so they overlap well away from the respawn point at the
			// centre.
			ship.setX(100);
			ship.setY(100);
			place(asteroid, 100, 100);
		});
		assertTrue(waitFor(() -> ship.getLives() == 2 && "Lives: 2".equals(panel.getLivesLabel().getText())));
		assertTrue(started("ShipDestroyed"));
		// The respawned ship sits at the panel's centre, which keeps it clear of the asteroid.
		assertEquals(new Point(Shape.X_DIM / 2, Shape.Y_DIM / 2), new Point(ship.getX(), ship.getY()));
		assertFalse(Color.RED.equals(panel.getLivesLabel().getForeground()));
		whilePaused(() -> place(state.getAsteroidList().get(0), ship.getX(), ship.getY()));
		// The lives label turns red only when one life is left.
		assertTrue(waitFor(() -> ship.getLives() == 1 && Color.RED.equals(panel.getLivesLabel().getForeground())));
	}

	@Test
	void losingTheLastLifeShowsGameOverWithItsChoices() {
		final Ship ship = startGame();
		whilePaused(() -> {
			// Two lives taken leaves one, so the next collision ends the game.
			ship.decLives();
			ship.decLives();
			state.getScore().setScore(30);
			place(state.getAsteroidList().get(0), ship.getX(), ship.getY());
		});
		assertTrue(waitFor(() -> shown() instanceof GameOver));
		final GameOver over = (GameOver) shown();
		assertEquals("Score: 30", over.getScoreLabel().getText());
		assertTrue(started("GameOver"));

		// The game-over panel keeps its buttons after it is replaced, so its other button can
		// still be clicked afterwards.
		click(over, "Play again");
		assertInstanceOf(GamePanel.class, shown());
		// Play again resets lives, score and level.
		assertEquals(3, state.getShip().getLives());
		assertEquals(0, state.getScore().getScore());
		assertEquals(1, state.getLevel());
		click(over, "Go back to menu");
		assertSame(frame.getMainMenu(), shown());
	}

	@Test
	void destroyingTheLastAsteroidWinsTheLevel() {
		final Ship ship = startGame();
		whilePaused(() -> {
			state.remove(state.getAsteroidList().get(0));
			final Asteroid last = new Asteroid(0, 0, 80, 0, 0);
			// A fresh asteroid replaces the only one; the single shot must destroy it outright
			// rather than split it, so the level is won.
			place(last, ship.getX() + ship.getRadius() / 2, ship.getY() - 200);
			state.addAsteroid(last);
			key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		});
		assertTrue(waitFor(() -> shown() instanceof Winner));
		final Winner winner = (Winner) shown();
		assertEquals("Score: 20", winner.getScore().getText());
		assertTrue(started("LevelCompleted"));

		click(winner, "Go to the next level");
		assertInstanceOf(GamePanel.class, shown());
		assertEquals(2, state.getLevel());
		// The next level brings two asteroids and full lives but keeps the score.
		assertEquals(2, state.getAsteroidList().size());
		assertEquals(3, state.getShip().getLives());
		assertEquals(20, state.getScore().getScore());
		// End Game from the winner panel shows the game-over panel with the same score.
		click(winner, "End Game");
		assertEquals("Score: 20", ((GameOver) shown()).getScoreLabel().getText());
	}

	@Test
	void saveScoreStoresTheNameWithOkOrEnter() {
		state.getScore().setScore(40);
		final GameOver over = new GameOver();
		// The controller is built and linked by hand here, without going through a lost game.
		final GameOverController controller = new GameOverController(frame, state);
		controller.setView(over);
		click(over, "Save your score");
		final SaveScore first = saveWindow();
		// The name field opens filled in with Player.
		assertEquals("Player", first.getTextField().getText());
		first.getTextField().setText("Ann");
		click(first.getContentPane(), "OK");
		assertFalse(first.isDisplayable());
		// A saved score disables the save button, so one game cannot be saved twice from it.
		assertFalse(over.getSaveScoreButton().isEnabled());

		// Calling saveScore directly opens a new window even though the button is disabled.
		controller.saveScore();
		final SaveScore second = saveWindow();
		second.getTextField().setText("Bob");
		// Enter is handed straight to the text field's key listeners.
		for (final KeyListener listener : second.getTextField().getKeyListeners()) {
			listener.keyPressed(new KeyEvent(second.getTextField(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER,
					KeyEvent.CHAR_UNDEFINED));
		}
		assertFalse(second.isDisplayable());

		controller.saveScore();
		final SaveScore third = saveWindow();
		third.getTextField().setText("Cid");
		// Closing the pop-up stores nothing, so only Ann and Bob are saved.
		click(third.getContentPane(), "Close pop up");
		assertFalse(third.isDisplayable());
		assertEquals(List.of("Ann: 40", "Bob: 40"), HighScore.getHighScore().load().stream()
				.map(Score::toString).collect(Collectors.toList()));
	}

	@Test
	void highScoresRankTheTopTenAndReset() {
		// Eleven scores, 10 to 110; only the ten best are ranked, so P10 drops out and P20 comes
		// tenth.
		for (int count = 10; count <= 110; count += 10) {
			final Score score = new Score();
			score.setName("P" + count);
			score.setScore(count);
			HighScore.getHighScore().add(score);
		}
		click(frame.getMainMenu(), "HighScores");
		final List<String> ranks = texts(all((Scores) shown(), JLabel.class)).stream()
				.filter(t -> t != null && t.contains("\u00b0")).collect(Collectors.toList());
		assertEquals(10, ranks.size());
		assertEquals("1\u00b0 P110: 110", ranks.get(0));
		assertEquals("10\u00b0 P20: 20", ranks.get(9));

		// Reset empties the table, which then shows its empty message.
		click((Scores) shown(), "Reset");
		assertTrue(texts(all((Scores) shown(), JLabel.class)).contains("No Score, play now!"));
		click((Scores) shown(), "Go back to menu");
		assertSame(frame.getMainMenu(), shown());
	}

	@Test
	void optionsSwitchTheMusicAndListTheCommands() {
		click(frame.getMainMenu(), "Options");
		// With music OFF, playOnce must not start the clip.
		click((Options) shown(), "OFF");
		AudioPlayer.getAudioPlayer().playOnce("ShipShot");
		pause(300);
		assertFalse(TestSupport.running("ShipShot"));
		click((Options) shown(), "Go back to menu");
		click(frame.getMainMenu(), "Options");
		final Options options = (Options) shown();
		// The buttons reflect the stored choice when Options opens again.
		assertFalse(button(options, "ON").isSelected());
		assertTrue(button(options, "OFF").isSelected());
		click(options, "ON");
		AudioPlayer.getAudioPlayer().playOnce("ShipShot");
		assertTrue(started("ShipShot"));

		// Index 0 selects Shield, which every new Ship then takes as its ability.
		all(options, JComboBox.class).get(0).setSelectedIndex(0);
		assertEquals("Shield", new Ship().getAbility().getName());
		assertTrue(texts(all(options, JLabel.class)).containsAll(List.of("Accelerate: UP KEY", "Rotate left: LEFT KEY",
				"Rotate right: RIGHT KEY", "Shoot: SPACE BAR", "Ability: DOWN KEY", "Pause: P")));
		click(options, "Go back to menu");
		assertSame(frame.getMainMenu(), shown());
	}

	@Test
	void creditsShowAndGoBack() {
		click(frame.getMainMenu(), "Credits");
		assertTrue(texts(all((Credits) shown(), JLabel.class)).contains("Game developed by: "));
		click((Credits) shown(), "Go back to menu");
		assertInstanceOf(MainMenu.class, shown());
	}

	/**
	 * Starts a game from the menu and parks its asteroid, still, in the top left corner.
	 */
	private Ship startGame() {
		click(frame.getMainMenu(), "Start Game");
		// Parked at the top-left corner with no speed, the asteroid stays clear of the ship at the
		// centre.
		whilePaused(() -> place(state.getAsteroidList().get(0), 0, 0));
		return state.getShip();
	}

	/**
	 * Changes the running game while its loop is paused. Shots are fired in here too: a shot added
	 * while a frame runs can break the loop's iteration of the shot list.
	 */
	private void whilePaused(final Runnable change) {
		state.setPause();
		// The wait lets a frame that was already running finish before the change is made.
		pause(100);
		change.run();
		// setPause flips the pause, so the second call resumes the game.
		state.setPause();
	}

	private static void place(final Asteroid asteroid, final int x, final int y) {
		asteroid.setX(x);
		asteroid.setY(y);
		asteroid.setXVel(0);
		asteroid.setYVel(0);
	}

	private Component shown() {
		// Each screen replaces the frame's first content component, so that component is the one
		// in view.
		return frame.getContentPane().getComponent(0);
	}

	private void key(final int id, final int code) {
		final Component panel = shown();
		// Each listener is called at once on the test thread, with no need for focus or the event
		// queue.
		for (final KeyListener listener : panel.getKeyListeners()) {
			final KeyEvent event = new KeyEvent(panel, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
			if (id == KeyEvent.KEY_PRESSED) {
				listener.keyPressed(event);
			} else {
				listener.keyReleased(event);
			}
		}
	}

	private int colorAtShip(final Ship ship) {
		return colorAt(ship.getX() + ship.getRadius() / 2, ship.getY() + ship.getRadius() / 2);
	}

	/**
	 * Paints the game panel as the player sees it and reads one pixel.
	 */
	private int colorAt(final int x, final int y) {
		final BufferedImage image = new BufferedImage(Shape.X_DIM, Shape.Y_DIM, BufferedImage.TYPE_INT_RGB);
		// The panel is sized to the game area so that painting into the image covers all of it.
		shown().setSize(Shape.X_DIM, Shape.Y_DIM);
		final Graphics g = image.getGraphics();
		shown().paint(g);
		g.dispose();
		return image.getRGB(x, y);
	}

	private static int color(final String image) throws IOException {
		return ImageIO.read(JobsTest.class.getResource(image)).getRGB(0, 0);
	}

	private static SaveScore saveWindow() {
		// Disposed windows are not displayable, so only the newest open SaveScore is found.
		return (SaveScore) Arrays.stream(Window.getWindows()).filter(w -> w instanceof SaveScore && w.isDisplayable())
				.findFirst().orElseThrow();
	}

	private static void click(final Container root, final String text) {
		button(root, text).doClick();
	}

	private static AbstractButton button(final Container root, final String text) {
		// Matches the exact text; orElseThrow fails the test if no button carries it.
		return all(root, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst()
				.orElseThrow();
	}

	private static List<String> texts(final List<? extends Component> components) {
		// Only labels and buttons are accepted; any other component would fail the cast.
		return components.stream().map(c -> c instanceof JLabel ? ((JLabel) c).getText()
				: ((AbstractButton) c).getText()).collect(Collectors.toList());
	}

	/**
	 * Depth first: each component comes before its own children, in the order its parent holds
	 * them.
	 */
	private static <T> List<T> all(final Container root, final Class<T> type) {
		final List<T> found = new ArrayList<>();
		for (final Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(all((Container) c, type));
			}
		}
		return found;
	}
}
