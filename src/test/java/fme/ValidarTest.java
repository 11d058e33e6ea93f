/*
 * Tests the form validation by turning the groups returned by CBData.validar into text, one line
 * per message. Before each test, fmeFrame.iniciar() runs. Most checks look for single lines with
 * contains, so group order does not matter. The fully filled form instead requires the whole
 * listing to be empty.
 */
package fme;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class ValidarTest {

	@Before
	public void iniciar() {
		fmeFrame.iniciar();
	}

	// título de cada grupo com as suas mensagens; E: erro, W: aviso
	String lista() {
		// Each element is a CHValid_Grp whose msgs holds CHValid_Msg items. A group with no
		// messages adds nothing, so a form without problems gives "".
		Vector v = CBData.validar();
		String s = "";
		for (int i=0; i<v.size(); i++) {
			CHValid_Grp g = (CHValid_Grp)v.elementAt(i);
			for (int k=0; k<g.msgs.size(); k++)
				s += g.title+" | "+((CHValid_Msg)g.msgs.elementAt(k)).type+" "+((CHValid_Msg)g.msgs.elementAt(k)).text+"\n";
		}
		return s;
	}

	@Test
	public void formulario_vazio() {
		// A new form is expected to report empty lists, a missing 100% CAE, missing financing and
		// an incomplete first population row.
		String s = lista();
		assertTrue(s.contains("Quadro de Investimentos | E Lista vazia\n"));
		assertTrue(s.contains("Identificação das Actividades da Operação | E Lista vazia\n"));
		assertTrue(s.contains("Actividade Económica do Beneficiário | E Deve indicar a CAE correspondente a 100% da actividade\n"));
		assertTrue(s.contains("Pessoal técnico do(s) beneficiário(s) - Actividade 1 | E Lista vazia\n"));
		assertTrue(s.contains("Estrutura de Financiamento (Recursos Financeiros) | E preenchimento obrigatório\n"));
		assertTrue(s.contains("População alvo directamente beneficiada pela operação | E Linha 1 incompleta: Pré-Operação - preenchimento obrigatório\n"));
	}

	@Test
	public void formulario_bem_preenchido_nao_tem_erros() {
		// Fills every table named in formulario_vazio's expected errors, using one row each for
		// the promoter, location, CAE at 100%, technician, activity, resources, result and
		// investment.
		Form.promotor("Junta de Teste");
		Form.edit(CBData.PromLocal, "design", 0, "Sede");
		Form.edit(CBData.PromLocal, "concelho_d", 0, "Braga");
		Form.edit(CBData.PromCae, "cae", 0, "84113");
		Form.edit(CBData.PromCae, "perc", 0, "100");
		Form.edit(CBData.Tecnicos, "nome", 0, "Ana Silva");
		Form.edit(CBData.Tecnicos, "entidade", 0, "0 - Junta de Teste");
		CBTabela a = CBData.ActLista;
		String[][] v = {{"activ_d", "Portal"}, {"tipo_activ_d", "Serviços em linha"}, {"data_ini", "2010-02-01"},
			{"data_fim", "2011-12-31"}, {"prioritaria_d", "Não"}, {"entidade", "0 - Junta de Teste"}};
		for (int i=0; i<v.length; i++) Form.edit(a, v[i][0], 0, v[i][1]);
		String[][] r = {{"tecnico_d", "Ana Silva"}, {"design", "Gestão"}, {"ano_0", "10"}, {"ano_1", "10"}, {"ano_2", "0"}, {"ano_3", "0"}, {"ano_4", "0"}};
		for (int i=0; i<r.length; i++) Form.edit(Form.recursos(0), r[i][0], 0, r[i][1]);
		Form.edit(Form.resultados(0), "descr", 0, "Portal em linha");
		Form.edit(Form.resultados(0), "data", 0, "2011-06");
		String[][] q = {{"n_ordem", "1"}, {"design", "Servidor"}, {"calendario", "2010-05"}, {"investimento", "5000"},
			{"elegivel", "5000"}, {"classe_d", "Equipamento informático"}, {"actividade", "1"}, {"poc_d", "Equipamento básico"},
			{"reg_exec_d", "Aquisição de bens"}, {"entidade", "0 - Junta de Teste"}, {"estab", "1"}};
		for (int i=0; i<q.length; i++) Form.edit(CBData.QInv, q[i][0], 0, q[i][1]);
		// The two financing values add up to 5000, the same amount as the investment and eligible
		// values in the QInv row.
		Form.edit(CBData.Finan, "val_0", 0, "3750");
		Form.edit(CBData.Finan, "val_0", 4, "1250");
		// Rows 0 and 1 of PopAlvo both get pre- and post-operation values.
		for (int i=0; i<2; i++) {
			Form.edit(CBData.PopAlvo, "pre_op", i, "1000");
			Form.edit(CBData.PopAlvo, "pos_op", i, "1000");
		}
		assertEquals("", lista());
	}

	// sem ano de referência (definição ano_cand vazia) a validação lista os erros na mesma
	@Test
	public void sem_ano_de_referencia() {
		CBData.Params.getByName("ano_cand").v = "";
		// Only calendario is filled in QInv row 0, so the row counts as started but incomplete,
		// and N.º is reported as missing.
		Form.edit(CBData.QInv, "calendario", 0, "2010-05");
		String s = lista();
		assertTrue(s.contains("Quadro de Investimentos | E Linha 1 incompleta: N.º - preenchimento obrigatório\n"));
		// Even with ano_cand cleared, the listing still includes the row error, and no line
		// mentions Ano de Referência.
		assertFalse(s.contains("Ano de Referência"));
	}
}
