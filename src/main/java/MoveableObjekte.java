/*
 * Base for every drawn item. Each one holds a position, a width, a speed and an image; subclasses
 * either move it or leave it still, and paintMeTo draws the image at its position.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

public class MoveableObjekte {
	Image img;
	String imgFile;
    double x;
    double y;
    double weit;
    double speed;
    ImageObserver observer;
    MoveableObjekte(String imgFile, double x, double y, double weit, double speed, ImageObserver observer)
    {
    	this.imgFile= imgFile;
    	this.x= x;
   	    this.y= y;
   	    this.weit= weit;
   	    this.speed= speed;
   	    this.observer= observer;
        // The image is looked up on the classpath by its file name.
        img =Toolkit.getDefaultToolkit().createImage(
	      this.getClass().getClassLoader().getResource(imgFile));
    }

	public void move() {
	}

	public void paintMeTo(Graphics g) {
	  g.drawImage(img, (int)x, (int)y, observer);
	}
}
