package fme;

import java.util.Vector;

// lista de cooperação: não faz parte deste formulário (started fica false)
class CBTabela_ListaCoop extends CBTabela {
	Vector Lista_PromLocal = new Vector();

	CBTabela_ListaCoop() {
		tag = "ListaCoop";
	}
}
