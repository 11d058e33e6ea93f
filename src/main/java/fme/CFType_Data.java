/*
 * Date validator that combines the yyyy-MM-dd pattern with a strict calendar parse, so month 13 or
 * February 30 pass the pattern but fail the parse.
 */
package fme;

import java.text.SimpleDateFormat;
import java.util.Date;

class CFType_Data extends CFType {

	CFType_Data() {
		super("\\d{4}-\\d{2}-\\d{2}");
	}

	boolean valido(String v) {
		return v.length()==0 || (super.valido(v) && parse_date(v)!=null);
	}

	// aaaa-mm-dd; null se vazia ou inválida
	static Date parse_date(String v) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		// Without this, SimpleDateFormat rolls an out-of-range day or month forward instead of
		// failing.
		f.setLenient(false);
		try {
			return f.parse(v);
		} catch (Exception e) {
			// Any parse failure, including a null input, returns null.
			return null;
		}
	}
}
