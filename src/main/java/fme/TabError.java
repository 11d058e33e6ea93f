package fme;

class TabError {
	int row;
	int col;
	String titulo;

	TabError(int row, int col, String titulo) {
		this.row = row;
		this.col = col;
		this.titulo = titulo;
	}

	// %L: n.º da linha; %T: título da coluna
	String msg(String fmt) {
		// Rows are shown 1-based, so row 0 reads "Linha 1". Any <br> in the title becomes a space.
		return fmt.replaceAll("%L", Integer.toString(row+1)).replace("%T", titulo.replaceAll("<br>", " "));
	}

	String msg(String fmt, String extra) {
		return msg(fmt)+extra;
	}
}
