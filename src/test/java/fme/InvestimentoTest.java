/*
 * Tests the investment table and the financing table built from it. Setup gives the beneficiary
 * three locations (Coimbra, Faro, abroad) and two activities, and linha fills one investment row
 * for entity 0 with a date, amounts and an establishment number. The tests check
 * description-to-code lookups, municipality and NUTS II taken from the establishment, yearly
 * totals in Finan, fixed financing rows and validation messages for both tables.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class InvestimentoTest {
	CBTabela_QInv q;
	CBTabela_Finan f;

	@Before
	public void iniciar() {
		fmeFrame.iniciar();
		q = CBData.QInv;
		f = CBData.Finan;
		Form.promotor("Câmara Municipal de Teste");
		Form.edit(CBData.PromLocal, "design", 0, "Paços do Concelho");
		Form.edit(CBData.PromLocal, "concelho_d", 0, "Coimbra");
		Form.edit(CBData.PromLocal, "design", 1, "Delegação");
		Form.edit(CBData.PromLocal, "concelho_d", 1, "Faro");
		Form.edit(CBData.PromLocal, "design", 2, "Escritório");
		Form.edit(CBData.PromLocal, "concelho_d", 2, "Estrangeiro");
		Form.duas_actividades();
	}

	/**
	 * Establishment numbers follow the PromLocal rows: "1" is Coimbra, "2" Faro and "3" the
	 * location abroad.
	 */
	void linha(int i, String calend, String inv, String eleg, String estab) {
		Form.edit(q, "design", i, "Servidores");
		Form.edit(q, "calendario", i, calend);
		Form.edit(q, "investimento", i, inv);
		Form.edit(q, "elegivel", i, eleg);
		Form.edit(q, "entidade", i, "0 - Câmara Municipal de Teste");
		Form.edit(q, "estab", i, estab);
	}

	@Test
	public void quadro_de_investimentos() {
		assertEquals("0603", CBData.PromLocal.getColValue("concelho", 0));
		linha(0, "2010-03", "1000", "800", "1");
		linha(1, "2011-05", "500.5", "500.5", "1");
		Form.edit(q, "classe_d", 0, "Software");
		Form.edit(q, "actividade", 0, "2");
		Form.edit(q, "poc_d", 0, "Equipamento administrativo");
		Form.edit(q, "reg_exec_d", 0, "Aquisição de bens");
		Form.edit(q, "publicitacao_d", 0, "Sim");
		assertEquals("03", q.getColValue("classe", 0));
		assertEquals("Balcão único", q.getColValue("actividade_d", 0));
		assertEquals("426", q.getColValue("poc", 0));
		assertEquals("2", q.getColValue("reg_exec", 0));
		assertEquals("S", q.getColValue("publicitacao", 0));
		assertEquals("0603", q.getColValue("concelho", 0));
		assertEquals("Coimbra", q.getColValue("concelho_d", 0));
		// Row 1 also uses establishment 1, so it gets Coimbra's NUTS II.
		assertEquals("102", q.getColValue("nuts_ii", 1));
		assertEquals("Centro", q.getColValue("nuts_ii_d", 1));
		// Coimbra is used by the investments and is marked S; Faro is not used and is marked N.
		assertEquals("S", CBData.PromLocal.getColValue("interv_proj", 0));
		assertEquals("N", CBData.PromLocal.getColValue("interv_proj", 1));

		// o combo de estabelecimentos lista os da entidade da linha
		q._filter_populate_estabs(q.cboEstabs, 0);
		// Three establishments plus one further entry; the selected "1" matches row 0.
		assertEquals(4, q.cboEstabs.getItemCount());
		assertEquals("1", q.cboEstabs.getSelectedItem());

		// 1000 and eligible 800 from 2010-03 fill val_0 rows 8 and 9, and 500.5 from 2011-05 fills
		// val_1 row 8.
		assertEquals("1000.00", f.getColValue("val_0", 8));
		assertEquals("500.50", f.getColValue("val_1", 8));
		assertEquals("800.00", f.getColValue("val_0", 9));
		assertEquals("", f.getColValue("val_0", 0));
		// Row 8's total is 1000+500.5 = 1500.5 unformatted, while CBData.investimento holds
		// 1500.50.
		assertEquals("1500.5", f.getColValue("total", 8));
		assertEquals("1500.50", CBData.investimento);
		// All 1500.50 is in NUTS II 102, giving 100.00.
		assertEquals("100.00", CBData.nuts_ii_102);

		// a entidade muda: o estabelecimento sai
		Form.edit(q, "entidade", 1, "");
		assertEquals("", q.getColValue("estab", 1));
		assertEquals("", q.getColValue("nuts_ii", 1));
	}

	@Test
	public void validar_quadro_de_investimentos() {
		// Row 0 has eligible 1200 over 1000 and no classification, row 1 is in 2014 and abroad,
		// and row 2 is in 2009.
		linha(0, "2010-03", "1000", "1200", "2");
		linha(1, "2014-01", "100", "0", "3");
		linha(2, "2009-12", "100", "100", "1");
		assertEquals("105", q.getColValue("nuts_ii", 0));
		assertEquals("", q.getColValue("nuts_ii", 1));
		String m = Form.msgs(q.validar(null));
		assertTrue(m.contains("Linha 1: o Elegível não pode ser superior ao Investimento"));
		assertTrue(m.contains("Linha 2: Calendarização Ano-Mês - ano posterior a 2013 (Ano de Referência + 3)"));
		assertTrue(m.contains("Linha 3: Calendarização Ano-Mês - ano anterior a 2010 (Ano de Referência)"));
		assertTrue(m.contains("Linha 2: Não pode apresentar investimentos no Estrangeiro"));
		assertTrue(m.contains("Linha 1 incompleta: Classificação das Despesas - preenchimento obrigatório"));
		// The last message is a warning from row 0's Faro establishment, NUTS II 105.
		CHValid_Msg ult = (CHValid_Msg)q.validar(null).msgs.lastElement();
		assertEquals('W', ult.type);
		assertTrue(ult.text.contains("NUTS II Algarve"));
	}

	@Test
	public void financiamento() {
		Form.edit(f, "val_0", 0, "600");
		Form.edit(f, "val_0", 2, "200");
		Form.edit(f, "val_1", 3, "100");
		Form.edit(f, "val_1", 6, "100");
		// Row 1 is read-only: its 200.00 in each year matches the values entered in rows 2 to 6.
		assertFalse(f.handler.j.getModel().isCellEditable(1, 1));
		assertTrue(f.handler.j.getModel().isCellEditable(2, 1));
		assertEquals("200.00", f.getColValue("val_0", 1));
		assertEquals("200.00", f.getColValue("val_1", 1));
		// Row 7 adds row 0 and row 1: 600+200 = 800 in 2010, and the total is 800+200 = 1000.
		assertEquals("800.00", f.getColValue("val_0", 7));
		assertEquals("1000.00", f.getColValue("total", 7));
		// Percentage of the total: 600 of 1000 is 60.0.
		assertEquals("60.0", f.getColValue("perc", 0));
		assertEquals("100.0", f.getColValue("perc", 7));
		// Finan has a fixed set of 10 rows, so adding and deleting are refused.
		assertFalse(f.on_add_row());
		Form.sel(f, 2);
		assertFalse(f.on_del_row());
		assertEquals(10, f.dados.size());
	}

	@Test
	public void validar_financiamento() {
		// An empty table gives only the required-field message.
		assertEquals("preenchimento obrigatório\n", Form.msgs(f.validar(null, "")));
		linha(0, "2011-03", "1000", "800", "1");
		Form.edit(f, "val_0", 0, "600");
		String m = Form.msgs(f.validar(null, ""));
		assertTrue(m.contains("O Financiamento Total é inferior ao Investimento Total"));
		// 1000 invested in 2011 against 600 financed in 2010 leaves both the total and 2011 short;
		// 2010 has no investment, so it is not reported.
		assertTrue(m.contains("Financiamento inferior ao Investimento Total (2011)"));
		assertFalse(m.contains("(2010)"));
		// 1000 more in 2011 covers that year, and a total of 1600 covers 1000, so no messages
		// remain.
		Form.edit(f, "val_1", 2, "1000");
		assertEquals("", Form.msgs(f.validar(null, "")));
	}
}
