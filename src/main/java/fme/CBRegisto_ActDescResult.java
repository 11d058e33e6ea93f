/*
 * A record tagged ActDescResult whose single descricao field is bound to the text area that pag
 * returns.
 */
package fme;

class CBRegisto_ActDescResult extends CBRegisto {
	int index;

	CBRegisto_ActDescResult(Frame_ActResultados pag, int index) {
		tag = "ActDescResult";
		this.index = index;
		add_campo("descricao", pag.getJTextArea_DescResult());
	}
}
