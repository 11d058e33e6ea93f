/*
 * Tests startup wiring and several smaller tables. It checks that all nine pages are registered,
 * that each table has started with its default number of rows, and the investment table's layout.
 * It then checks description-to-code lookups, rejected input and validation for other operations,
 * indicators, target population and CAE, and CTabela lookups with filters.
 */
package fme;

import static org.junit.Assert.*;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

public class PaginasTest {

	@Before
	public void iniciar() {
		fmeFrame.iniciar();
	}

	@Test
	public void arranque_cria_todas_as_paginas_e_tabelas() {
		String[] p = {"IdProm_1", "Proj_1", "ActLista", "ActPrecedentes_N", "ActRecursos_N", "ActResultados_N", "QInv", "Financ", "Indic"};
		for (int i=0; i<p.length; i++) assertNotNull(p[i], fmeFrame.Paginas.getPage(p[i]));
		// Only the "_N" key is registered, so this name finds no page.
		assertNull(fmeFrame.Paginas.getPage("ActPrecedentes"));
		CBTabela[] t = {CBData.PromCae, CBData.PromLocal, CBData.Tecnicos, CBData.ActLista, CBData.QInv, CBData.Finan,
			CBData.OperacoesQCAIII, CBData.OperacoesSAMA, CBData.OutrosIndic, CBData.PopAlvo, Form.prec(0), Form.recursos(0), Form.resultados(0)};
		for (int i=0; i<t.length; i++) {
			// The table tag is the assertion message, naming the failing table.
			assertTrue(t[i].tag, t[i].started);
			// Each table shows df_nlines rows right after startup.
			assertEquals(t[i].tag, t[i].df_nlines, t[i].handler.j.getRowCount());
		}
		JTable q = CBData.QInv.handler.j;
		assertEquals(17, q.getColumnCount());
		assertEquals("<html><center>Aquisição<br>(aaaa-mm)</center></html>", q.getColumnName(2));
		// Column 1's preferred width is 25% of the handler width, truncated by the int cast.
		assertEquals((int)(0.25*CBData.QInv.handler.width), q.getColumnModel().getColumn(1).getPreferredWidth());
		assertEquals("Comparticipação FEDER", CBData.Finan.handler.j.getValueAt(0, 0));
		// Startup has one activity, so one tab.
		assertEquals(1, ((Frame_ActRecursos_N)fmeFrame.Paginas.getPage("ActRecursos_N")).jTabbedPane.getTabCount());
	}

	@Test
	public void outras_operacoes() {
		CBTabela_OperacoesQCAIII o = CBData.OperacoesQCAIII;
		Form.edit(o, "programa_d", 0, "PO Administração Pública");
		Form.edit(o, "concluido_d", 0, "Sim");
		// February 30 is not a real date, so the cell stays empty.
		Form.edit(o, "data_aprov", 0, "2005-02-30");
		assertEquals("POAP", o.getColValue("programa", 0));
		assertEquals("S", o.getColValue("concluido", 0));
		assertEquals("", o.getColValue("data_aprov", 0));
		assertTrue(Form.msgs(o.validar(null)).contains("Linha 1 incompleta: Tipologia - preenchimento obrigatório"));

		CBTabela_OperacoesSAMA s = CBData.OperacoesSAMA;
		Form.edit(s, "tipologia_d", 1, "Projectos transversais");
		Form.edit(s, "programa_d", 1, "PO Regional do Norte");
		assertEquals("2", s.getColValue("tipologia", 1));
		assertEquals("ON2", s.getColValue("programa", 1));
		// on_update with a code fills the description, the reverse of editing the description.
		s.on_update("concluido", 1, "N");
		assertEquals("Não", s.getColValue("concluido_d", 1));
		s.on_update("programa", 1, "POFC");
		assertEquals("PO Factores de Competitividade", s.getColValue("programa_d", 1));
	}

	@Test
	public void indicadores_e_populacao_alvo() {
		CBTabela_OutrosIndic o = CBData.OutrosIndic;
		Form.edit(o, "indicador_d", 2, "Atendimentos por dia");
		assertEquals("1", o.getColValue("indicador", 2));
		// Only row 2 was chosen; row 0 keeps an empty code.
		assertEquals("", o.getColValue("indicador", 0));
		assertTrue(Form.msgs(o.validar(null)).contains("Linha 3 incompleta: Unidade - preenchimento obrigatório"));

		CBTabela_PopAlvo p = CBData.PopAlvo;
		assertEquals("População servida pela operação", p.getColValue("populacao_d", 1));
		// Row 1 is preset and its cell is read-only.
		assertFalse(p.handler.j.getModel().isCellEditable(1, 1));
		Form.edit(p, "pre_op", 0, "-3");
		// A negative value is rejected.
		assertEquals("", p.getColValue("pre_op", 0));
		Form.edit(p, "pre_op", 0, "25000");
		Form.edit(p, "pos_op", 0, "26000");
		assertEquals("Linha 2 incompleta: Pré-Operação - preenchimento obrigatório\n"
			+ "Linha 2 incompleta: Pós-Operação - preenchimento obrigatório\n", Form.msgs(p.validar(null)));
		// Clear empties entered values but keeps row 1's preset code and unit.
		p.Clear();
		assertEquals("", p.getColValue("pre_op", 0));
		assertEquals("2", p.getColValue("populacao", 1));
		assertEquals("N.º", p.getColValue("unidade", 1));
	}

	@Test
	public void cae_do_beneficiario() {
		CBTabela_PromCae c = CBData.PromCae;
		Form.edit(c, "cae", 0, "84113");
		assertEquals("Administração local", c.getColValue("cae_d", 0));
		String m = Form.msgs(c.validar(null, ""));
		assertTrue(m.contains("Linha 1 incompleta: % - preenchimento obrigatório"));
		assertTrue(m.contains("Deve indicar a CAE correspondente a 100% da actividade"));
		Form.edit(c, "perc", 0, "100.5");
		// 100.5 is over 100 and is rejected.
		assertEquals("", c.getColValue("perc", 0));
		Form.edit(c, "perc", 0, "60");
		Form.sel(c, 0);
		// Copying row 0 repeats CAE 84113; with 60+40 = 100, only the duplicate message remains.
		assertTrue(c.on_copy_row());
		Form.edit(c, "perc", 1, "40");
		assertEquals("Não podem existir CAE's repetidas\n", Form.msgs(c.validar(null, "")));
	}

	@Test
	public void tabela_filtro_e_indices() {
		CTabela t = CTabelas.Concelhos;
		assertEquals(9, t.getIndexFromCode("0705"));
		// getColFromIndex takes the index one above getIndexFromCode, and index 0 gives an empty
		// string.
		assertEquals("10403", t.getColFromIndex(t.getIndexFromCode("0705")+1, 2));
		assertEquals("", t.getColFromIndex(0, 2));
		// An unknown code gives -1, and an unknown description gives "".
		assertEquals(-1, t.getIndexFromCode("0000"));
		assertEquals("", t.lookup(1, "Atlântida", 0));

		Form.edit(CBData.PromLocal, "design", 0, "Sede");
		Form.edit(CBData.PromLocal, "concelho_d", 0, "Porto");
		CTabela e = CTabelas.EstabsF1;
		// Filtering column 3 on "1" hides establishment 1; on "0", the entity of the location just
		// filled, it is found at index 0 with 1312, the code that goes with Porto.
		e.set_filter(3, "1");
		assertEquals("", e.lookup(0, "1", 2));
		assertEquals(-1, e.getIndexFromCode("1"));
		e.set_filter(3, "0");
		assertEquals("1312", e.lookup(0, "1", 2));
		assertEquals(0, e.getIndexFromCode("1"));
	}
}
