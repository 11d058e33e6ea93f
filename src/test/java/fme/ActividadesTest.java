/*
 * Tests the activity list and the precedent, internal resource and result tables kept per
 * activity. Each test rebuilds pages and data with iniciar, then acts through the Form helpers,
 * which edit cells through the table models as a user would. The tests check that chosen
 * descriptions fill their codes, that adding, inserting and deleting activities keeps tabs,
 * numbering and dependent tables in step, that changes used by the investments table are refused,
 * and that validation messages name the right line.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.HeadlessException;

import org.junit.Before;
import org.junit.Test;

public class ActividadesTest {
	CBTabela_ActLista a;
	Frame_ActPrecedentes_N precN;
	Frame_ActRecursos_N recN;
	Frame_ActResultados_N resN;

	@Before
	public void iniciar() {
		// Rebuilds every page and CBData before each test so no state carries over between tests.
		fmeFrame.iniciar();
		a = CBData.ActLista;
		precN = (Frame_ActPrecedentes_N)fmeFrame.Paginas.getPage("ActPrecedentes_N");
		recN = (Frame_ActRecursos_N)fmeFrame.Paginas.getPage("ActRecursos_N");
		resN = (Frame_ActResultados_N)fmeFrame.Paginas.getPage("ActResultados_N");
	}

	@Test
	public void lista_de_actividades() {
		Form.promotor("Câmara Municipal de Teste");
		Form.duas_actividades();
		Form.edit(a, "tipo_activ_d", 0, "Serviços em linha");
		Form.edit(a, "prioritaria_d", 0, "Sim");
		Form.edit(a, "entidade", 0, "0 - Câmara Municipal de Teste");
		assertEquals("02", a.getColValue("tipo_activ", 0));
		assertEquals("S", a.getColValue("prioritaria", 0));
		assertEquals("2010-01-01", ((CBRegisto_ActDescricao)a.Lista_Descricao.elementAt(0)).getByName("data_ini").v);
		// Dropping the first 4 characters of the tooltip leaves the full activity name.
		assertEquals("Portal do munícipe", precN.jTabbedPane.getToolTipTextAt(0).substring(4));
		// Tab titles show the order number and the first 8 characters of the name, with "..." when
		// it is longer: "Balcão único" (12) becomes "Balcão ú...".
		assertEquals("2 - Balcão ú...", recN.jTabbedPane.getTitleAt(1));

		Form.sel(a, 1);
		// Appends a third activity, which is then named "Formação".
		a.on_add_row();
		Form.edit(a, "activ_d", 2, "Formação");
		Form.sel(a, 1);
		// Inserting at selected row 1 gives Portal, blank, Balcão único, Formação, so Balcão's
		// precedents table now has index 3.
		assertTrue(a.on_ins_row());
		assertEquals(4, a.dados.size());
		assertEquals(4, resN.jTabbedPane.getTabCount());
		assertEquals("Balcão único", a.getColValue("activ_d", 2));
		assertEquals(3, Form.prec(2).index);

		Form.sel(a, 1);
		// Deleting row 1 twice removes the blank row and then Balcão único, leaving Portal and
		// Formação numbered 1 and 2; "Formação" has 8 characters, so its title is not cut.
		assertTrue(a.on_del_row());
		Form.sel(a, 1);
		assertTrue(a.on_del_row());
		assertEquals(2, precN.jTabbedPane.getTabCount());
		assertEquals("1 - Portal d...", precN.jTabbedPane.getTitleAt(0));
		assertEquals("2 - Formação", recN.jTabbedPane.getTitleAt(1));
		assertEquals("2", a.getColValue("n_ordem", 1));
		assertEquals(2, Form.prec(1).index);
	}

	@Test
	public void inserir_e_eliminar_recusados_se_o_qinv_usa_a_actividade() {
		Form.duas_actividades();
		// Investment row 0 now points at activity 2, and renaming that activity below also changes
		// the investment's description.
		Form.edit(CBData.QInv, "actividade", 0, "2");
		assertEquals("Balcão único", CBData.QInv.getColValue("actividade_d", 0));
		Form.edit(a, "activ_d", 1, "Balcão de atendimento");
		assertEquals("Balcão de atendimento", CBData.QInv.getColValue("actividade_d", 0));
		for (int i=0; i<2; i++) {
			Form.sel(a, 1);
			// In a headless run the refusal dialog throws HeadlessException; reaching fail() would
			// mean the row change went through without it.
			try {
				if (i==0) a.on_ins_row(); else a.on_del_row();
				fail();
			} catch (HeadlessException e) {
				// a mensagem "Impossível ... Linha!" é mostrada e a linha fica
			}
			assertEquals(2, a.dados.size());
			assertEquals(2, precN.jTabbedPane.getTabCount());
		}
		Form.sel(a, 0);
		// Row 0 is not the activity the investment references, yet deleting it is refused as well
		// and its name stays.
		try { a.on_del_row(); fail(); } catch (HeadlessException e) {}
		assertEquals("Portal do munícipe", a.getColValue("activ_d", 0));
	}

	@Test
	public void actividades_precedentes() {
		Form.duas_actividades();
		Form.sel(a, 1);
		// With activity 2 selected, the precedent choice list holds one entry.
		assertEquals(1, CTabelas.ActPrecedentes.linhas().size());
		CBTabela_ActPrecedentes p = Form.prec(1);
		Form.edit(p, "activ_d", 0, "Portal do munícipe");
		assertEquals("1", p.getColValue("activ", 0));
		assertEquals("2010-06-30", p.getColValue("data_fim", 0));
		// No messages: the precedent ends 2010-06-30, before activity 2 starts on 2010-07-01.
		assertEquals("", Form.msgs(p.validar(null, " - Actividade 2")));

		// a data de fim da precedente muda com a actividade
		Form.edit(a, "data_fim", 0, "2010-08-31");
		assertEquals("2010-08-31", p.getColValue("data_fim", 0));
		// Now 2010-08-31 falls after 2010-07-01, so validation reports the overlap.
		assertTrue(Form.msgs(p.validar(null, "")).contains("não pode ser posterior à Data de Início da própria actividade"));

		Form.edit(a, "activ_d", 0, "Portal");
		assertEquals("Portal", p.getColValue("activ_d", 0));

		// precedente de si própria
		Form.edit(p, "activ_d", 1, "Balcão único");
		// Row 2 of activity 2's precedents names activity 2 itself.
		assertTrue(Form.msgs(p.validar(null, "")).contains("Linha 2: uma actividade não pode ser precedente dela própria"));
	}

	@Test
	public void recursos_internos() {
		Form.promotor("Junta de Teste");
		Form.edit(CBData.Tecnicos, "nome", 0, "Ana Silva");
		Form.edit(CBData.Tecnicos, "entidade", 0, "0 - Junta de Teste");
		Form.edit(CBData.Tecnicos, "nome", 1, "Rui Costa");
		// The second technician gets code "2" by its row order.
		assertEquals("2", CBData.Tecnicos.getColValue("tecnico", 1));

		CBTabela_ActRecursosInt r = Form.recursos(0);
		// Three entries for two technicians.
		assertEquals(3, r.tecnicos.getItemCount());
		Form.edit(r, "tecnico_d", 0, "Ana Silva");
		assertEquals("1", r.getColValue("tecnico", 0));
		assertEquals("0 - Junta de Teste", r.getColValue("entidade", 0));
		Form.edit(r, "ano_0", 0, "120");
		Form.edit(r, "ano_1", 0, "12.5");
		// 120 is accepted, but 12.5 is rejected and the cell stays empty.
		assertEquals("", r.getColValue("ano_1", 0));
		assertTrue(Form.msgs(r.validar(null, "")).contains("Linha 1 incompleta: Conteúdo Funcional da Participação - preenchimento obrigatório"));
	}

	@Test
	public void horas_com_os_anos_de_ano_cand() {
		CBTabela_ActRecursosInt r = Form.recursos(0);
		assertEquals("Número de Horas - 2010", r.cols[4].col_name);
		CBData.Params.getByName("ano_cand").setStringValue("2012");
		// on_update is called after the value is set so dependent tables relabel their columns.
		CBData.Params.on_update("ano_cand");
		// Hour columns follow ano_cand: column 4 held the base year 2010, and after the change
		// column 8 is 2012+4=2016.
		assertEquals("Número de Horas - 2016", r.cols[8].col_name);
		assertEquals("2012", CBData.Finan.cols[2].col_name);
		assertEquals("<html><center>2015</center></html>", CBData.Finan.handler.j.getColumnModel().getColumn(4).getHeaderValue());
	}

	@Test
	public void resultados() {
		Form.duas_actividades();
		CBTabela_ActResultados r = Form.resultados(1);
		Form.edit(r, "descr", 1, "Balcão aberto");
		Form.edit(r, "data", 1, "2011-13");
		// Month 13 is not valid, so the cell stays empty.
		assertEquals("", r.getColValue("data", 1));
		Form.edit(r, "data", 1, "2010-06");
		Form.edit(r, "descr", 3, "Relatório");
		Form.edit(r, "data", 3, "2011-06");
		assertEquals("1", r.getColValue("n_ordem", 1));
		assertEquals("", r.getColValue("n_ordem", 2));
		// Numbering counts only filled rows: rows 1 and 3 get 1 and 2, while empty row 2 gets
		// none.
		assertEquals("2", r.getColValue("n_ordem", 3));
		String m = Form.msgs(r.validar(null, " - Actividade 2"));
		assertEquals("Linha 2: a Data (aaaa-mm) do resultado esperado não pode ser anterior à Data de Início da própria actividade\n", m);
		// Activity 1 has no results at all.
		assertTrue(Form.msgs(Form.resultados(0).validar(null, "")).contains("Lista vazia"));
	}
}
