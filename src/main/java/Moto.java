/*
 * The player's moto: arrow presses shift it sideways by its speed, and it is checked against the
 * car.
 */
import java.awt.image.ImageObserver;

public class Moto extends MoveableObjekte {
	Moto(String imgFile, double x, double y,double weit, double dX,ImageObserver observer) {
		super(imgFile, x, y,weit, dX,observer);
	}

	public void moveLinks() {
		x=x-speed;
	}

	public void moveRechts(){
		x=x+speed;
	}

	/**
	 * A hit needs the moto top at or above the car's bottom and the car's 40-wide span inside the
	 * moto's width; for example, 300 to 440 holds 350 to 390.
	 */
	public boolean touches(MoveableObjekte that){
		double this_l = x;
		double this_r = x+weit;
        double this_o = y;
        double that_l = that.x;
		double that_r = that.x+40;
        double that_u = that.y+40;
	    if ((this_o <= that_u && this_l <= that_l && this_r >= that_r)) {
	         return true;
	    } else {
	        return false;
	    }
	}
}
