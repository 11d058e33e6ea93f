/*
 * Tests saving the whole form to an XML file and reading it back. Setup fills the beneficiary, a
 * location, a technician, two activities with their per-activity tables, one investment and one
 * finance value; each test then writes with gravar, may reset with Clear, and reads with abrir.
 * Checks cover text with XML special characters, codes matching chosen descriptions, multiline
 * text, per-activity tables and totals computed from the investment. Two more tests check that an
 * establishment the beneficiary lacks is dropped on reading and that Clear leaves one blank
 * activity.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

public class FicheiroTest {
	File f;

	@Before
	public void iniciar() throws Exception {
		fmeFrame.iniciar();
		// Each test gets its own temporary file, deleted when the JVM exits.
		f = File.createTempFile("fme", ".xml");
		f.deleteOnExit();
		// The name holds <, > and &, so the saved file must escape them and reading must restore
		// them.
		Form.promotor("Câmara <Municipal> & Teste");
		Form.edit(CBData.PromLocal, "design", 0, "Sede");
		Form.edit(CBData.PromLocal, "concelho_d", 0, "Évora");
		Form.edit(CBData.Tecnicos, "nome", 0, "Ana Silva");
		Form.edit(CBData.Tecnicos, "entidade", 0, "0 - Câmara <Municipal> & Teste");
		Form.duas_actividades();
		Form.edit(CBData.ActLista, "tipo_activ_d", 1, "Formação e qualificação dos recursos humanos");
		Form.edit(Form.prec(1), "activ_d", 0, "Portal do munícipe");
		Form.edit(Form.recursos(1), "tecnico_d", 0, "Ana Silva");
		Form.edit(Form.recursos(1), "ano_1", 0, "300");
		Form.edit(Form.resultados(1), "descr", 0, "Balcão aberto");
		((CBRegisto_ActDescricao)CBData.ActLista.Lista_Descricao.elementAt(1)).PAG.getJTextArea_Descricao().setText("Um balcão\npara tudo");
		Form.edit(CBData.QInv, "investimento", 0, "1000");
		// The investment dated 2011-02 is in the year after the 2010 reference year, so its 1000
		// lands in Finan column val_1.
		Form.edit(CBData.QInv, "calendario", 0, "2011-02");
		Form.edit(CBData.QInv, "actividade", 0, "2");
		Form.edit(CBData.QInv, "entidade", 0, "0 - Câmara <Municipal> & Teste");
		Form.edit(CBData.QInv, "estab", 0, "1");
		Form.edit(CBData.Finan, "val_1", 0, "700");
		CBData.DadosProjecto.getByName("dt_inicio").setStringValue("2010-01-01");
	}

	@Test
	public void gravar_novo_abrir() throws Exception {
		CBData.gravar(f);
		CBData.Clear();
		// Clear leaves a single activity row, so two rows after abrir prove they came from the
		// file.
		assertEquals(1, CBData.ActLista.dados.size());
		CBData.abrir(f);
		// reading_xml is back to false once abrir returns.
		assertFalse(CBData.reading_xml);
		Frame_IdProm_1 p = (Frame_IdProm_1)fmeFrame.Paginas.getPage("IdProm_1");
		assertEquals("Câmara <Municipal> & Teste", p.getJTextField_Nome().getText());
		assertEquals("0705", CBData.PromLocal.getColValue("concelho", 0));
		assertEquals(2, CBData.ActLista.dados.size());
		assertEquals("05", CBData.ActLista.getColValue("tipo_activ", 1));
		Frame_ActResultados_N r = (Frame_ActResultados_N)fmeFrame.Paginas.getPage("ActResultados_N");
		assertEquals("2 - Balcão ú...", r.jTabbedPane.getTitleAt(1));
		assertEquals("Portal do munícipe", Form.prec(1).getColValue("activ_d", 0));
		assertEquals("1", Form.prec(1).getColValue("activ", 0));
		assertEquals("2010-06-30", Form.prec(1).getColValue("data_fim", 0));
		assertEquals("300", Form.recursos(1).getColValue("ano_1", 0));
		assertEquals("Balcão aberto", Form.resultados(1).getColValue("descr", 0));
		// The newline inside the description survives the round trip.
		assertEquals("Um balcão\npara tudo", ((CBRegisto_ActDescricao)CBData.ActLista.Lista_Descricao.elementAt(1)).PAG.getJTextArea_Descricao().getText());
		assertEquals("Balcão único", CBData.QInv.getColValue("actividade_d", 0));
		assertEquals("104", CBData.QInv.getColValue("nuts_ii", 0));
		// Row 8 of Finan is the investment 1000 from 2011 with two decimals, while row 0 keeps the
		// entered 700 as typed.
		assertEquals("1000.00", CBData.Finan.getColValue("val_1", 8));
		assertEquals("700", CBData.Finan.getColValue("val_1", 0));
		assertEquals("2010-01-01", CBData.DadosProjecto.getByName("dt_inicio").v);
	}

	@Test
	public void estabelecimento_que_o_beneficiario_nao_tem_sai_na_leitura() throws Exception {
		CBData.gravar(f);
		String xml = new String(Files.readAllBytes(f.toPath()), "UTF-8");
		// Replaces the last "<estab>1</estab>" (16 characters, hence i+16) with establishment 7,
		// which the beneficiary does not have.
		int i = xml.lastIndexOf("<estab>1</estab>");
		Files.write(f.toPath(), (xml.substring(0, i)+"<estab>7</estab>"+xml.substring(i+16)).getBytes("UTF-8"));
		CBData.abrir(f);
		assertEquals("1000", CBData.QInv.getColValue("investimento", 0));
		// The investment value stays, but the establishment is dropped, and with it the concelho
		// and NUTS II derived from it.
		assertEquals("", CBData.QInv.getColValue("estab", 0));
		assertEquals("", CBData.QInv.getColValue("concelho", 0));
		assertEquals("", CBData.QInv.getColValue("nuts_ii", 0));
	}

	@Test
	public void novo_deixa_uma_actividade_vazia() {
		Form.sel(CBData.ActLista, 1);
		// Adds a third activity on top of the two from setup, so Clear has extra rows to remove.
		CBData.ActLista.on_add_row();
		CBData.Clear();
		assertEquals(1, CBData.ActLista.dados.size());
		assertEquals("", CBData.ActLista.getColValue("activ_d", 0));
		Frame_ActPrecedentes_N p = (Frame_ActPrecedentes_N)fmeFrame.Paginas.getPage("ActPrecedentes_N");
		assertEquals(1, p.jTabbedPane.getTabCount());
		// The one remaining tab shows the number and an empty name.
		assertEquals("1 - ", p.jTabbedPane.getTitleAt(0));
		assertTrue(Form.prec(0).isEmpty());
		assertTrue(CBData.QInv.isEmpty());
		// Row 8 of Finan shows 0.00, while the entry row 0 is blank.
		assertEquals("0.00", CBData.Finan.getColValue("val_1", 8));
		assertEquals("", CBData.Finan.getColValue("val_1", 0));
		assertEquals("", CBData.Promotor.getByName("nome").v);
		// Clear also empties the lookup lists built from the form.
		assertEquals(0, CTabelas.Empresas.linhas().size());
		assertEquals(0, CTabelas.RecursoInt.linhas().size());
	}
}
