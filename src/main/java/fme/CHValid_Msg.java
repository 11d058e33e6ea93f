/*
 * A validation message that defaults to type 'E' with row and column -1. Every %o in its text is
 * expanded to the mandatory-field phrase, so text must not be null.
 */
package fme;

class CHValid_Msg {
	String id;
	char type = 'E';
	String text;
	int row = -1;
	int col = -1;

	CHValid_Msg(String id, String text) {
		this.id = id;
		this.text = text.replace("%o", "preenchimento obrigatório");
	}

	CHValid_Msg(String id, char type, String text) {
		this(id, text);
		this.type = type;
	}

	CHValid_Msg(String id, String text, int row, int col) {
		this(id, text);
		this.row = row;
		this.col = col;
	}
}
