/*
 * Tests the table components for row editing from the keyboard, empty and incomplete row checks,
 * per-year sums and column value validators. Before each test, fmeFrame.iniciar() runs. The tecla
 * helper sends key presses straight to the table's TableKeyListener, so these tests do not go
 * through Swing event dispatch.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

public class TabelaTest {

	@Before
	public void iniciar() {
		fmeFrame.iniciar();
	}

	/**
	 * Builds a KEY_PRESSED event with the given modifier mask and key code, and calls keyPressed
	 * only on TableKeyListener instances registered on the JTable held in t.handler.j. Any other
	 * key listeners are skipped.
	 */
	void tecla(CBTabela t, int mod, int k) {
		JTable j = t.handler.j;
		for (int i=0; i<j.getKeyListeners().length; i++)
			if (j.getKeyListeners()[i] instanceof TableKeyListener)
				j.getKeyListeners()[i].keyPressed(new KeyEvent(j, KeyEvent.KEY_PRESSED, 0, mod, k, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	public void teclas_das_linhas() {
		CBTabela_ActResultados r = Form.resultados(0);
		Form.edit(r, "descr", 0, "A");
		Form.edit(r, "descr", 1, "B");
		// The test expects the down arrow on row 9 to grow dados to 11 rows.
		Form.sel(r, 9);
		tecla(r, 0, KeyEvent.VK_DOWN);
		assertEquals(11, r.dados.size());
		Form.sel(r, 1);
		// Insert on row 1 is expected to put a blank row there, which pushes B from index 1 to
		// index 2.
		tecla(r, 0, KeyEvent.VK_INSERT);
		assertEquals("A||B", r.getColValue("descr", 0)+"|"+r.getColValue("descr", 1)+"|"+r.getColValue("descr", 2));
		Form.sel(r, 2);
		// From A, blank, B with row 2 selected, Ctrl+D followed by Ctrl+Up is expected to give A,
		// B, blank, B with the selection on row 1.
		tecla(r, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_D);
		tecla(r, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_UP);
		assertEquals(1, r.handler.j.getSelectedRow());
		assertEquals("A|B||B", r.getColValue("descr", 0)+"|"+r.getColValue("descr", 1)+"|"+r.getColValue("descr", 2)+"|"+r.getColValue("descr", 3));
		// Deleting row 0 four times with Ctrl+Delete removes A, B, the blank row and the second B.
		// The row count is still expected to be 10 afterwards.
		for (int i=0; i<4; i++) {
			Form.sel(r, 0);
			tecla(r, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_DELETE);
		}
		assertEquals(10, r.dados.size());
		assertTrue(r.isEmpty());
		Form.sel(r, 0);
		// A plain Delete on an empty row 0 must leave the row count unchanged.
		tecla(r, 0, KeyEvent.VK_DELETE);
		assertEquals(10, r.dados.size());
	}

	@Test
	public void linhas_vazias_incompletas_e_somas_por_ano() {
		CBTabela_QInv q = CBData.QInv;
		Form.edit(q, "design", 0, "Servidor");
		assertTrue(q.isEmpty(1));
		assertFalse(q.isEmpty());
		// The mask has one character per column, and R marks a required column. An empty row gives
		// null. Row 0 has only design filled, so "RRR--R" yields three errors, and the last one is
		// at column 5.
		assertNull(q.isIncompletAll(1, "RRR"));
		TabError[] e = q.isIncompletAll(0, "RRR--R");
		assertEquals(3, e.length);
		// In msg, %L becomes the line number counted from 1 and %T becomes the column title.
		assertEquals("Linha 1: Aquisição (aaaa-mm) em falta", e[1].msg("Linha %L: %T em falta"));
		assertEquals(5, e[2].col);
		assertEquals(0, q.isIncomplet("RR").col);
		assertNull(q.isIncomplet("-R"));

		Form.edit(q, "calendario", 0, "2010-04");
		Form.edit(q, "investimento", 0, "100.25");
		Form.edit(q, "calendario", 3, "2011-01");
		Form.edit(q, "investimento", 3, "50");
		Form.edit(q, "investimento", 4, "7");
		// The total is 100.25 + 50 + 7 = 157.25. A year filter counts only rows whose calendario
		// starts with that year, so row 4, which has no date, appears only in the total.
		assertEquals(157.25, q.getSum("investimento"), 0);
		assertEquals(100.25, q.getSum("investimento", "2010"), 0);
		assertEquals(50, q.getSum("investimento", "2011"), 0);
		q.Clear();
		assertTrue(q.isEmpty());
		// After Clear the table is empty but still has 14 rows.
		assertEquals(14, q.dados.size());
	}

	@Test
	public void tipos_das_colunas() {
		// These are parallel arrays: ok[i] must pass t[i] and nao[i] must fail it. For example,
		// 2012-02-29 is a leap day and is accepted, while 2011-02-29 is rejected.
		String[] ok = {"2012-02-29", "", "2010-12", "7", "0.01", "0", "-5.5", "0", "100"};
		String[] nao = {"2011-02-29", "2010-2-01", "2010-13", "7.0", "0", "1.555", "1,5", "1.5", "100.01"};
		CFType[] t = {CFLib.VLD_DATA, CFLib.VLD_DATA, CFLib.VLD_ANO_MES, CFLib.VLD_INT, CFLib.VLD_VALOR,
			CFLib.VLD_VALOR_0, CFLib.VLD_VALOR_S, CFLib.VLD_NUM_0, CFLib.VLD_PERC};
		for (int i=0; i<t.length; i++) {
			// The tested string is the assertion message, so a failure names the value.
			assertTrue(ok[i], t[i].valido(ok[i]));
			assertFalse(nao[i], t[i].valido(nao[i]));
		}
		assertNull(CFType_Data.parse_date(""));
		// Consecutive dates are expected to differ by 86400000 ms, which is 24 × 60 × 60 × 1000.
		assertEquals(CFType_Data.parse_date("2010-01-02").getTime()-86400000L, CFType_Data.parse_date("2010-01-01").getTime());
	}
}
