/**
 * A linear congruential generator: each call gives (a*last+c) mod 550.
 */
public class Pseudozufallszahlen {
	final double a=137153;
	final double c=17;
	final double m=550;
	double letzteZahl = 4365;

	
	public double getRandom() {
		letzteZahl= (a*letzteZahl+c)%m;
		return letzteZahl;
	}
	
}
