/*
 * Builds the window and its menus and shows a start panel with the road. Each start builds a fresh
 * Board, fills its list in the order Board expects and moves its key handling onto the frame. The
 * moto menu sets the size used by the next start. The flags record that the start panel was shown
 * again and must be taken off.
 */
import java.awt.event.ActionEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class Main {
	static String figur="";
	/**
	 * The vertical position and width given to the next moto; the moto menu changes them.
	 */
	static double hoehe=470;
	static double breit=140;
	/**
	 * Set when a menu shows the start panel again, so that the next start removes it.
	 */
	static boolean hinweis=false;
	static boolean choice=false;

	public static void main(String[] args) {
		JFrame f = new JFrame("Moto");
		f.setSize(800, 600);
		Board a= new Board();
		// The start panel only shows its background, so it never ticks.
		a.t.stop();
		a.imgs.add(new Hintergrund("strasse.jpg", 0,0, a));
		f.add(a);
		f.pack();
		JMenuBar m= new JMenuBar();
		f.setJMenuBar(m);
		JMenu spiel= new JMenu("spiel");
		JMenu spielFigur= new JMenu("Motoauswahl");
		JMenu hilfe= new JMenu("Hilfe");
		m.add(spiel);
		m.add(spielFigur);
		m.add(hilfe);
		f.setVisible(true);

		spiel.add(new AbstractAction("starten") {
			Board letztesSpiel;
			public void actionPerformed(ActionEvent e) {
				// The last game is stopped and taken off before the next one starts.
				if(letztesSpiel!=null){
					letztesSpiel.t.stop();
					f.remove(letztesSpiel);
					for(KeyListener kl: letztesSpiel.getKeyListeners()){
						f.removeKeyListener(kl);
					}
				}
				Board b= new Board();
				letztesSpiel=b;
				if(hinweis||choice){
					f.remove(a);
					hinweis=false;
					choice=false;
				}
				// The board's key listeners are put on the frame, so arrow presses reach the moto.
				for(KeyListener kl: b.getKeyListeners()){
					f.addKeyListener(kl);
				}
				b.imgs.add(new Hintergrund("strasse.jpg", 0, 0,b));
				// The three digits go to indices 1 to 3, leftmost first, because Board puts the
				// hundreds digit at index 1.
				b.imgs.add(new Punkt("0.png", 20, 20, b));
				b.imgs.add(new Punkt("0.png", 55, 20, b));
				b.imgs.add(new Punkt("0.png", 90, 20, b));
				b.imgs.add(new Moto("moto.png", 300, hoehe, breit,25, b));
				b.imgs.add(new Auto("autofront.gif", 200,0, 5,b));

				f.add(b);
				f.pack();
			}
		});

		spiel.add(new AbstractAction("Beende") {
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});

		spielFigur.add(new AbstractAction("moto1") {
			public void actionPerformed(ActionEvent e) {
				figur="";
				hoehe=470;
				breit=150;
				choice=true;
				a.imgs.add(new Hintergrund("", 0, 0,a));
				f.add(a);
				f.pack();
			}
		});
		spielFigur.add(new AbstractAction("moto2") {
			public void actionPerformed(ActionEvent e) {
				figur="";
				hoehe=465;
				breit=140;
				choice=true;
				a.imgs.add(new Hintergrund("", 0, 0,a));
				f.add(a);
				f.pack();
			}
		});
		hilfe.add(new AbstractAction("Über das Spiel") {
			public void actionPerformed(ActionEvent e) {
				hinweis=true;
				a.imgs.add(new Hintergrund("", 0, 0,a));
				f.add(a);
				f.pack();
			}
		});
	}

}
