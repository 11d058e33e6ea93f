/*
 * A record tagged ActDescricao with an activity field and a description field bound to the page's
 * components. Its two date fields have no component, so they change only through setStringValue,
 * as in xmlValue.
 */
package fme;

class CBRegisto_ActDescricao extends CBRegisto {
	public Frame_ActPrecedentes PAG;
	int index;

	CBRegisto_ActDescricao(Frame_ActPrecedentes pag, int index) {
		tag = "ActDescricao";
		PAG = pag;
		this.index = index;
		pag.CBData_ActDescricao = this;
		add_campo("activ_d", pag.getJTextField_Actividade());
		add_campo("data_ini", null);
		add_campo("data_fim", null);
		add_campo("descricao", pag.getJTextArea_Descricao());
	}
}
