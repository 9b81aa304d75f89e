/*
 * A backdrop image, drawn at a fixed spot and never moved.
 */
import java.awt.image.ImageObserver;

public class Hintergrund extends MoveableObjekte{
	Hintergrund(String imgFile, double x, double y, ImageObserver observer) {
		super(imgFile, x, y, 0, 0, observer);
	}

}
