/*
 * A JUnit 4 suite that opens the game once through Main.main and drives the live window. It clicks
 * menu items, sends key presses and steps a game's timer by hand, all on the Swing event thread.
 * Each check compares the image list a Board holds. The static frame f, the start Board and the
 * fehler list are shared by every test. Tests run in name order: jobs 1 to 9 first, then the rule
 * tests.
 */
import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.MediaTracker;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The jobs through the window that Main.main opens, in their order, then the rules they rest on.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MotoTest {
	/**
	 * Set by oeffnen to the frame titled "Moto"; if several match, the last one found wins.
	 */
	static JFrame f;
	static Board start;
	/**
	 * Collects uncaught exceptions from any thread through the handler set in oeffnen; job1
	 * expects it to be empty.
	 */
	static List<Throwable> fehler = new ArrayList<Throwable>();

	@BeforeClass
	public static void oeffnen() throws Exception {
		// Installed before Main.main so that exceptions thrown while the window is being built are
		// recorded as well.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> fehler.add(e));
		Main.main(new String[0]);
		for (Frame fenster : Frame.getFrames()) {
			if (fenster.getTitle().equals("Moto")) f = (JFrame) fenster;
		}
		// Component 0 is taken before any game is started, so it is the start screen.
		start = (Board) f.getContentPane().getComponent(0);
	}

	/** Clicks a menu item on the event thread. */
	static void klick(int menu, int eintrag) throws Exception {
		SwingUtilities.invokeAndWait(() -> f.getJMenuBar().getMenu(menu).getItem(eintrag).doClick());
	}

	/** Clicks spiel › starten and stops the new game's timer before it ticks, so the test steps it. */
	static Board starten() throws Exception {
		// A one-element array lets the lambda hand the new Board back, since a lambda cannot
		// assign a local variable.
		Board[] spiel = new Board[1];
		SwingUtilities.invokeAndWait(() -> {
			f.getJMenuBar().getMenu(0).getItem(0).doClick();
			Container c = f.getContentPane();
			spiel[0] = (Board) c.getComponent(c.getComponentCount() - 1);
			// The timer is stopped inside the same event-thread task that created the game, so no
			// tick can run in between.
			spiel[0].t.stop();
		});
		return spiel[0];
	}

	static void tick(Board b) throws Exception {
		// Passes null as the event; each call is exactly one game step.
		SwingUtilities.invokeAndWait(() -> b.actionPerformed(null));
	}

	static void taste(int code) throws Exception {
		SwingUtilities.invokeAndWait(() -> f.dispatchEvent(
				new KeyEvent(f, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	static String bilder(Board b) {
		List<String> l = new ArrayList<String>();
		// Coordinates are cut with an int cast, so an x of 20.9 prints as 20.
		for (MoveableObjekte o : b.imgs) l.add(o.imgFile + " " + (int) o.x + "," + (int) o.y);
		return l.toString();
	}

	static void geladen(Board b) throws InterruptedException {
		MediaTracker tracker = new MediaTracker(b);
		for (MoveableObjekte o : b.imgs) tracker.addImage(o.img, 0);
		// Blocks until each image has loaded or failed; isErrorAny then flags a missing file.
		tracker.waitForAll();
		assertFalse(tracker.isErrorAny());
	}

	/** Puts the car on the moto and ticks once. */
	static void unfall(Board b) throws Exception {
		// With the moto (index 4) at 300,470, this places the car (index 5) at 320,430 before the
		// tick.
		b.imgs.get(5).x = b.imgs.get(4).x + 20;
		b.imgs.get(5).y = b.imgs.get(4).y - 40;
		tick(b);
	}

	static Board mitte() {
		return (Board) ((BorderLayout) f.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
	}

	@Test
	public void job1Start() throws Exception {
		assertTrue(f.isShowing());
		String menus = "";
		for (int i = 0; i < f.getJMenuBar().getMenuCount(); i++) menus += f.getJMenuBar().getMenu(i).getText() + " ";
		assertEquals("spiel Motoauswahl Hilfe ", menus);
		assertEquals("[strasse.jpg 0,0]", bilder(start));
		geladen(start);
		// The sleep and the empty invokeAndWait let queued events finish, so that their errors
		// reach fehler before the check.
		Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> {});
		assertEquals("[]", fehler.toString());
	}

	@Test
	public void job2Starten() throws Exception {
		Board b = starten();
		assertEquals("[strasse.jpg 0,0, 0.png 20,20, 0.png 55,20, 0.png 90,20, moto.png 300,470, autofront.gif 200,0]",
				bilder(b));
		assertEquals(140, b.imgs.get(4).weit, 0);
		geladen(b);
		tick(b);
		// The car starts at y 0 and falls 5 px in one tick.
		assertEquals(5, b.imgs.get(5).y, 0);
	}

	@Test
	public void job3Lenken() throws Exception {
		MoveableObjekte moto = starten().imgs.get(4);
		taste(KeyEvent.VK_LEFT);
		assertEquals(275, moto.x, 0);
		for (int i = 0; i < 20; i++) taste(KeyEvent.VK_LEFT);
		assertEquals(-50, moto.x, 0);
		for (int i = 0; i < 40; i++) taste(KeyEvent.VK_RIGHT);
		assertEquals(675, moto.x, 0);
	}

	@Test
	public void job4Punkte() throws Exception {
		Board b = starten();
		// Setting counter to 246 and the car to y 570, which counts as ground, makes the score
		// reach 247. The image list then shows the digits 2, 4 and 7.
		b.counter = 246;
		b.zaehler = 19;
		b.imgs.get(5).y = 570;
		tick(b);
		assertEquals(247, b.counter);
		// The new car falls 6 px in the tick that made it: the 20th car made the next one faster.
		int x = (int) new Pseudozufallszahlen().getRandom() + 100;
		assertEquals("[strasse.jpg 0,0, 2.png 20,20, 4.png 55,20, 7.png 90,20, moto.png 300,470, autofront.gif " + x + ",6]",
				bilder(b));
	}

	@Test
	public void job5Unfall() throws Exception {
		Board b = starten();
		unfall(b);
		MoveableObjekte wrack = b.imgs.get(5);
		MoveableObjekte hintergrund = b.imgs.get(0);
		tick(b);
		tick(b);
		// Two ticks after the crash, the background shows gameover.jpg and the car has become the
		// wreck at 320,520.
		assertEquals("[gameover.jpg 0,0, 0.png 20,20, 0.png 55,20, 0.png 90,20, moto.png 300,470, autofront.png 320,520]",
				bilder(b));
		// The same objects stay at indices 5 and 0; only their images and positions change.
		assertSame(wrack, b.imgs.get(5));
		assertSame(hintergrund, b.imgs.get(0));
		geladen(b);
	}

	@Test
	public void job6NeuesSpiel() throws Exception {
		Board alt = starten();
		alt.counter = 3;
		unfall(alt);
		// The old game's timer is restarted so the test can check that a new game stops it.
		alt.t.start();
		klick(0, 0);
		List<Board> spiele = new ArrayList<Board>();
		for (Component c : f.getContentPane().getComponents()) {
			if (c != start) spiele.add((Board) c);
		}
		assertEquals(1, spiele.size());
		assertFalse(alt.t.isRunning());
		Board neu = spiele.get(0);
		assertTrue(neu.t.isRunning());
		assertEquals(0, neu.counter);
		assertFalse(neu.gameover);
		double x = alt.imgs.get(4).x;
		taste(KeyEvent.VK_LEFT);
		// Once a new game starts, the old game's moto no longer reacts to keys.
		assertEquals(x, alt.imgs.get(4).x, 0);
	}

	@Test
	public void job7Beende() throws Exception {
		// Runs MotoTest.main in a child JVM so that the exit caused by Beende does not end this
		// test run. The test passes only if the child exits with code 0 within 20 seconds.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "MotoTest").inheritIO().start();
		boolean beendet = p.waitFor(20, TimeUnit.SECONDS);
		// Kills the child if it is still running after the wait.
		p.destroyForcibly();
		assertTrue(beendet);
		assertEquals(0, p.exitValue());
	}

	/** Job 7 in a child JVM: starts the game and clicks spiel › Beende. */
	public static void main(String[] args) throws Exception {
		oeffnen();
		klick(0, 1);
	}

	@Test
	public void job8Motoauswahl() throws Exception {
		klick(1, 0);
		assertSame(start, mitte());
		MoveableObjekte moto = starten().imgs.get(4);
		// Starting a game removes the start screen from the content pane.
		assertNull(start.getParent());
		assertEquals(470, moto.y, 0);
		assertEquals(150, moto.weit, 0);
		klick(1, 1);
		moto = starten().imgs.get(4);
		assertEquals(465, moto.y, 0);
		assertEquals(140, moto.weit, 0);
	}

	@Test
	public void job9UeberDasSpiel() throws Exception {
		klick(2, 0);
		assertSame(start, mitte());
		starten();
		assertNull(start.getParent());
	}

	@Test
	public void motoTouches() {
		Moto moto = new Moto("moto.png", 300, 470, 140, 25, null);
		// A car at 300,430 touches the moto, while moving it to 320,429 (one pixel higher) or to
		// 280,440 does not.
		assertTrue(moto.touches(new Auto("autofront.gif", 300, 430, 5, null)));
		assertFalse(moto.touches(new Auto("autofront.gif", 280, 440, 5, null)));
		assertFalse(moto.touches(new Auto("autofront.gif", 320, 429, 5, null)));
	}

	@Test
	public void autoObAufBoden() {
		// The ground lies between y 566 and y 570.
		assertFalse(new Auto("autofront.gif", 200, 566, 5, null).obAufBoden());
		assertTrue(new Auto("autofront.gif", 200, 570, 5, null).obAufBoden());
	}

	@Test
	public void pseudozufallszahlen() {
		Pseudozufallszahlen p = new Pseudozufallszahlen();
		Pseudozufallszahlen q = new Pseudozufallszahlen();
		for (int i = 0; i < 1000; i++) {
			double z = p.getRandom();
			// Values stay within 0 to 549, and two separate instances give identical sequences.
			assertTrue(z >= 0 && z <= 549);
			assertEquals(z, q.getRandom(), 0);
		}
	}
}
