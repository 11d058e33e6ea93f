/*
 * Static helpers for XML text escaping and two-decimal number formatting and parsing.
 */
package fme;

import java.util.Locale;

class _lib {

	static String xml_encode(String tag, String v) {
		// & is replaced first so the & of "&lt;" and "&gt;" is not escaped again.
		v = v.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
		return "<"+tag+">"+v+"</"+tag+">\n";
	}

	static double round(double v) {
		// Two decimals: 1.236 becomes 123.6, rounds to 124, then 1.24.
		return Math.round(v*100)/100.;
	}

	static String to_string(double v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	static double to_double(String v) {
		// Empty text counts as 0; other non-numeric text throws NumberFormatException.
		if (v.length()==0) return 0;
		return Double.parseDouble(v);
	}
}
