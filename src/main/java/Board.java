/*
 * Runs one round of a dodge game: a 10 ms timer moves the car, checks it against the moto, counts
 * landed cars as points and redraws. actionPerformed relies on fixed indices in imgs: 0
 * background, 1 to 3 score digits, 4 moto, 5 car. The list must be filled in that order before the
 * timer first fires.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.Timer;

public class Board extends JPanel implements ActionListener{
	int counter=0;
	int zaehler=0;
	int tempo=0;
	boolean gameover=false;
	Pseudozufallszahlen p=new Pseudozufallszahlen();

	/**
	 * Turns one decimal digit of counter into an image name: for 347, place 1 gives 7.png, place 2
	 * gives 4.png and place 3 gives 3.png.
	 */
	public String getMuenzeFile(int stelle){
		int index=0;
		if(stelle==1){
			index=counter%10;
		}
		if(stelle==2){
			index= counter%100;
			index= index/10;
		}
		if(stelle==3){
			index= counter/100;
		}
		return index+".png";
	}

	List<MoveableObjekte> imgs = new ArrayList<MoveableObjekte>();

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		for (MoveableObjekte img : imgs) {
			img.paintMeTo(g);
		}
	}
	public Dimension getPreferredSize() {
		return new Dimension(800, 600);
	}

	public void actionPerformed(ActionEvent event) {
		if(!gameover && ((Moto)imgs.get(4)).touches(imgs.get(5))){
			// The crash car is parked at y 520, where 520+40 stays below 610, so it never lands
			// and the score stops.
			imgs.set(5,new Auto("autofront.png", imgs.get(5).x, 520,0 ,imgs.get(5).observer));
			imgs.set(0,new Hintergrund("gameover.jpg",0,0,imgs.get(0).observer));
			gameover=true;
		}
		if(((Auto)imgs.get(5)).obAufBoden()){
			counter++;
			zaehler++;
			// Every 20 landed cars raise the speed of later cars by 1, starting from 5.
			if(zaehler==20){
				zaehler=0;
				tempo++;
			}
			imgs.set(3,new Punkt(getMuenzeFile(1), imgs.get(3).x,   imgs.get(3).y, imgs.get(3).observer));
			imgs.set(2,new Punkt(getMuenzeFile(2), imgs.get(2).x,   imgs.get(2).y, imgs.get(2).observer));
			imgs.set(1,new Punkt(getMuenzeFile(3), imgs.get(1).x,   imgs.get(1).y, imgs.get(1).observer));
			// After index 5 is removed the list holds five entries, so add puts the new car back
			// at index 5, at an x from 100 to 649.
			imgs.remove(5);
			imgs.add(new Auto("autofront.gif", p.getRandom()+100,0, 5+tempo,this));
		}
		if(!gameover) imgs.get(5).move();
		repaint();
	}

	Timer t= new Timer(10, this);

	Board(){
		t.start();
		this.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				switch (e.getKeyCode()) {
				case KeyEvent.VK_LEFT:
					if(imgs.get(4).x-20>=-65){
						((Moto)imgs.get(4)).moveLinks();
					}
					break;
				case KeyEvent.VK_RIGHT:
					if(imgs.get(4).x+20<=670){
						((Moto)imgs.get(4)).moveRechts();
					}
					break;
				}
			}
		});
	}
}
