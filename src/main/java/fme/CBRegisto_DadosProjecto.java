/*
 * A DadosProjecto record whose start and end dates are bound to the Proj_1 page; that page must be
 * registered before construction.
 */
package fme;

class CBRegisto_DadosProjecto extends CBRegisto {

	CBRegisto_DadosProjecto() {
		tag = "DadosProjecto";
		Frame_Proj_1 p = (Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");
		add_campo("dt_inicio", p.getJTextField_dt_inicio());
		add_campo("dt_fim", p.getJTextField_dt_fim());
	}
}
