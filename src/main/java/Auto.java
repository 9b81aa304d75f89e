/*
 * A falling car: each move adds its speed to y.
 */
import java.awt.image.ImageObserver;

public class Auto extends MoveableObjekte{
	Auto(String imgFile, double x, double y, double dY,ImageObserver observer) {
		super(imgFile, x, y,0, dY,observer);
	}

	public void move() {
		y=y+speed;
	}

	public boolean obAufBoden() {
		// The car counts as landed once y+40 reaches 610, for example at y 570.
		if(y+40>=610) return true;
		return false;
	}
}
