/*
 * Plain holder for one table column's settings, filled by the constructor. disable_row_calc starts
 * false and is the only setting left out of the constructor.
 */
package fme;

class CHTabColModel {
	String tag;
	public String col_name;
	boolean xml;
	boolean editable;
	boolean visible;
	CFType type;
	public boolean disable_row_calc = false;

	CHTabColModel(String tag, String col_name, boolean xml, boolean editable, boolean visible, CFType type) {
		this.tag = tag;
		this.col_name = col_name;
		this.xml = xml;
		this.editable = editable;
		this.visible = visible;
		this.type = type;
	}
}
