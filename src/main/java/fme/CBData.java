/*
 * Holds the whole form as static register and table objects and moves it to and from an XML file.
 * init must run before anything else: it builds each object, then Clear empties them and refreshes
 * the shared lookup lists. gravar writes the sections returned by ficheiro() in that order inside
 * one fme root element. abrir clears the form, then parses the file with SAX, matching each child
 * of the root to a section by its tag and passing nested element starts and leaf texts to that
 * section's handler. validar gathers one result per table plus three per activity.
 */
package fme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Stack;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

// os dados do formulário
class CBData {
	/**
	 * Shared by the whole program; these stay null until init runs.
	 */
	static CBRegisto_Params Params;
	static CBRegisto_Promotor Promotor;
	static CBRegisto_DadosProjecto DadosProjecto;
	static CBTabela_PromCae PromCae;
	static CBTabela_PromLocal PromLocal;
	static CBTabela_ListaCoop ListaCoop;
	static CBTabela_Tecnicos Tecnicos;
	static CBTabela_ActLista ActLista;
	static CBTabela_QInv QInv;
	static CBTabela_Finan Finan;
	static CBTabela_OperacoesQCAIII OperacoesQCAIII;
	static CBTabela_OperacoesSAMA OperacoesSAMA;
	static CBTabela_OutrosIndic OutrosIndic;
	static CBTabela_PopAlvo PopAlvo;

	/**
	 * Set to true only while abrir parses a file; the finally block resets it even when parsing
	 * throws.
	 */
	static boolean reading_xml = false;

	static String investimento = "";
	static String elegivel = "";
	static String perc_internac = "";
	static String nuts_ii_101 = "";
	static String nuts_ii_102 = "";
	static String nuts_ii_103 = "";
	static String nuts_ii_104 = "";
	static String nuts_ii_105 = "";

	/**
	 * Every object is built before Clear runs, because Clear touches each of them. ListaCoop and
	 * Params are created here but are not cleared by Clear.
	 */
	static void init() {
		Params = new CBRegisto_Params();
		Promotor = new CBRegisto_Promotor();
		DadosProjecto = new CBRegisto_DadosProjecto();
		ListaCoop = new CBTabela_ListaCoop();
		PromCae = new CBTabela_PromCae();
		PromLocal = new CBTabela_PromLocal();
		Tecnicos = new CBTabela_Tecnicos();
		Finan = new CBTabela_Finan();
		QInv = new CBTabela_QInv();
		ActLista = new CBTabela_ActLista();
		OperacoesQCAIII = new CBTabela_OperacoesQCAIII();
		OperacoesSAMA = new CBTabela_OperacoesSAMA();
		OutrosIndic = new CBTabela_OutrosIndic();
		PopAlvo = new CBTabela_PopAlvo();
		Clear();
	}

	// Novo
	static void Clear() {
		Promotor.Clear();
		DadosProjecto.Clear();
		PromCae.Clear();
		PromLocal.Clear();
		Tecnicos.Clear();
		OperacoesQCAIII.Clear();
		OperacoesSAMA.Clear();
		OutrosIndic.Clear();
		PopAlvo.Clear();
		ActLista.Clear();
		((CBRegisto)ActLista.Lista_Descricao.elementAt(0)).Clear();
		((CBTabela)ActLista.Lista_ActPrecedentes.elementAt(0)).Clear();
		((CBTabela)ActLista.Lista_RecursosInt.elementAt(0)).Clear();
		((CBTabela)ActLista.Lista_Resultados.elementAt(0)).Clear();
		((CBRegisto)ActLista.Lista_DescResult.elementAt(0)).Clear();
		ActLista.upd_tab_labels();
		QInv.Clear();
		Finan.Clear();
		CTabelas.Empresas.refresh();
		CTabelas.EstabsF1.refresh();
		CTabelas.RecursoInt.refresh();
		CTabelas.Actividades.refresh();
		CTabelas.ActPrecedentes.refresh(0);
		QInv.calc_dados_projecto();
	}

	// o ficheiro, numa ordem que se lê de volta
	static Object[] ficheiro() {
		return new Object[] {Promotor, PromCae, PromLocal, DadosProjecto, OperacoesQCAIII, OperacoesSAMA,
			Tecnicos, ActLista, QInv, Finan, OutrosIndic, PopAlvo};
	}

	/**
	 * The whole document is built as one String before the file is opened. It is written as UTF-8
	 * to match the declaration, and the finally block closes the writer even if the write fails.
	 */
	static void gravar(File f) throws Exception {
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme>\n";
		Object[] o = ficheiro();
		for (int i=0; i<o.length; i++)
			xml += (o[i] instanceof CBTabela) ? ((CBTabela)o[i]).xmlPrint() : ((CBRegisto)o[i]).xmlPrint();
		xml += "</fme>\n";
		Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
		try {
			w.write(xml);
		} finally {
			w.close();
		}
	}

	static void abrir(File f) throws Exception {
		// Clearing first means that sections missing from the file stay empty and each table's
		// idx_xml restarts at -1.
		Clear();
		reading_xml = true;
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(f, new DefaultHandler() {
				// Each entry is pushed at the depth of the element that chose the handler and is
				// popped when that same element closes.
				Stack handlers = new Stack();	// {handler, profundidade}
				Vector path = new Vector();
				StringBuffer txt = new StringBuffer();
				boolean folha;

				// Joins the open element names with "/", for example fme, PromLocal, Reg gives
				// "fme/PromLocal/Reg".
				String caminho() {
					String p = (String)path.elementAt(0);
					for (int i=1; i<path.size(); i++) p += "/"+path.elementAt(i);
					return p;
				}

				XMLDataHandler top() {
					return (XMLDataHandler)((Object[])handlers.peek())[0];
				}

				// With an empty stack, only depth-2 elements (children of fme) are matched against
				// the section tags. An unknown section pushes nothing, so its whole subtree is
				// ignored. Once a handler is active, it may supply a nested handler for the full
				// path.
				public void startElement(String uri, String ln, String qn, Attributes a) {
					path.addElement(qn);
					String p = caminho();
					XMLDataHandler h = null;
					if (handlers.isEmpty()) {
						Object[] o = ficheiro();
						for (int i=0; path.size()==2 && i<o.length; i++)
							if (qn.equals((o[i] instanceof CBTabela) ? ((CBTabela)o[i]).tag : ((CBRegisto)o[i]).tag))
								h = (XMLDataHandler)o[i];
					}
					else h = top().getHandler(p);
					if (h!=null) handlers.push(new Object[] {h, new Integer(path.size())});
					if (!handlers.isEmpty()) top().xmlBegin(p);
					// Text is reset at every start, so a parent's text before a child is discarded
					// and only the innermost elements count as leaves.
					txt = new StringBuffer();
					folha = true;
				}

				// SAX may split one text into several calls, so the pieces are appended.
				public void characters(char[] c, int s, int l) {
					txt.append(c, s, l);
				}

				public void endElement(String uri, String ln, String qn) {
					// path still holds the closing tag here, for example
					// "fme/PromLocal/Reg/design" with tag "design". folha is cleared afterwards,
					// so the enclosing element's end is not treated as a leaf.
					if (folha && !handlers.isEmpty()) top().xmlValue(caminho(), qn, txt.toString());
					folha = false;
					// The handler is popped only when the element that pushed it closes, which is
					// when its saved depth equals the current depth.
					if (!handlers.isEmpty() && ((Integer)((Object[])handlers.peek())[1]).intValue()==path.size()) handlers.pop();
					path.removeElementAt(path.size()-1);
				}
			});
		} finally {
			reading_xml = false;
		}
	}

	// Validar: um grupo por tabela
	static Vector validar() {
		Vector v = new Vector();
		v.addElement(PromCae.validar(null, ""));
		v.addElement(OperacoesQCAIII.validar(null));
		v.addElement(OperacoesSAMA.validar(null));
		v.addElement(ActLista.validar(null));
		for (int i=0; i<ActLista.dados.size(); i++) {
			String nt = " - Actividade "+(i+1);
			v.addElement(((CBTabela_ActPrecedentes)ActLista.Lista_ActPrecedentes.elementAt(i)).validar(null, nt));
			v.addElement(((CBTabela_ActRecursosInt)ActLista.Lista_RecursosInt.elementAt(i)).validar(null, nt));
			v.addElement(((CBTabela_ActResultados)ActLista.Lista_Resultados.elementAt(i)).validar(null, nt));
		}
		v.addElement(QInv.validar(null));
		v.addElement(Finan.validar(null, ""));
		v.addElement(OutrosIndic.validar(null));
		v.addElement(PopAlvo.validar(null));
		return v;
	}
}
