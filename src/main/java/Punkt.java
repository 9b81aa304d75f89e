/*
 * One score digit image at a fixed spot; Board replaces it on each point.
 */
import java.awt.image.ImageObserver;

public class Punkt extends MoveableObjekte{
	Punkt(String imgFile, double x, double y,ImageObserver observer) {
		super(imgFile, x,  y, 0, 0,observer);
	}
}
