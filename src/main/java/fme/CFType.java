package fme;

/**
 * Cell validator: a non-empty value must match regex as a whole and, when min is a number, must
 * parse to a value between min and max inclusive.
 */
class CFType {

	String regex;
	double min, max;

	CFType(String regex) {
		this(regex, Double.NaN, Double.NaN);
	}

	CFType(String regex, double min, double max) {
		this.regex = regex;
		this.min = min;
		this.max = max;
	}

	// valor aceite na célula ("" é sempre aceite)
	boolean valido(String v) {
		if (v.length()==0) return true;
		if (!v.matches(regex)) return false;
		// Only min is tested for NaN; the one-argument constructor leaves both bounds NaN.
		if (Double.isNaN(min)) return true;
		double d = Double.parseDouble(v);
		return d>=min && d<=max;
	}
}
