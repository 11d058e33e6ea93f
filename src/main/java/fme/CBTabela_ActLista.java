/*
 * Keeps the list of a project's activities as a nine-column table, one row per activity. For each
 * row it keeps five parallel vectors of per-activity sub-records and a matching tab in three
 * tabbed pages. Adding, inserting or deleting a row changes the table data, all five vectors and
 * all three tab sets at the same index, so that index n always means the same activity. When a
 * cell changes, the name is pushed into predecessor tables and the investment table, dates are
 * pushed into the description record and predecessor rows, and code and description columns are
 * kept in step. XML output nests each row's sub-records, and XML input sends each nested element
 * to the sub-record of the row being read.
 */
package fme;

import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

class CBTabela_ActLista extends CBTabela
{
	public String getPagina(){return "ActLista";}
	
	/**
	 * These five vectors run parallel to dados: element n of each belongs to table row n, so every
	 * insert or remove must touch all five at the same index.
	 */
	Vector		Lista_Descricao;
	Vector		Lista_ActPrecedentes;
	Vector		Lista_RecursosInt;
	Vector		Lista_Resultados;
	Vector		Lista_DescResult;
	
	Frame_ActLista		PAG;
	/**
	 * Holds the combo editor that set_col_comboS returns for the entity column, so other code can
	 * reach its list.
	 */
	public SteppedComboBox			cboEntidades=null;
					
	CBTabela_ActLista()
	{
		Lista_Descricao = new Vector();
		Lista_ActPrecedentes = new Vector();
		Lista_RecursosInt = new Vector();
		Lista_Resultados = new Vector();
		Lista_DescResult = new Vector();
		
		tag = "ActLista";		
		
		PAG = (Frame_ActLista)fmeFrame.Paginas.getPage("ActLista");
		// Without a registered page, initialize is skipped and started stays unset, so validar
		// returns an empty error group.
		if(PAG==null)return;
		initialize();
	}
	
	CBTabela_ActLista(Frame_ActLista p)
	{
		Lista_Descricao = new Vector();
		Lista_ActPrecedentes = new Vector();
		Lista_RecursosInt = new Vector();
		Lista_Resultados = new Vector();
		Lista_DescResult = new Vector();

		tag = "ActLista";		
		
		PAG = p;
		initialize();
	}
	
	/**
	 * Columns 2 and 6 hold codes and are not shown; columns 3 and 7 show their descriptions. Only
	 * visible columns get editors below.
	 */
	void initialize()
	{
			force_xml = true;
			started = true;

			cols = new CHTabColModel[9];
			cols[0] = new CHTabColModel("n_ordem", "N.º da<br>Activ.", true, false,true, null);
			cols[1] = new CHTabColModel("activ_d", "Designação<br>da Actividade", true, true,true, null);
			cols[2] = new CHTabColModel("tipo_activ", "Tipo de<br>Actividade(id)", true, false,false, null);
			cols[3] = new CHTabColModel("tipo_activ_d", "Tipo de<br>Actividade", false, true,true, null);
			cols[4] = new CHTabColModel("data_ini", "Data de<br>Início", true, true,true, CFLib.VLD_DATA);
			cols[5] = new CHTabColModel("data_fim", "Data de<br>Fim", true, true,true, CFLib.VLD_DATA);
			cols[6] = new CHTabColModel("prioritaria", "Actividade<br>Prioritária?(id)", true, false,false, null);
			cols[7] = new CHTabColModel("prioritaria_d", "Actividade<br>Prioritária?", false, true,true, null);
			cols[8] = new CHTabColModel("entidade", "Entidade<br>Responsável", true, true,true, null);
	
			init_dados(1);
			init_handler(PAG.getJTable_ActLista());
			PAG.getJTable_ActLista().addKeyListener(new TableKeyListener(this));
						
			// The width is the scroll pane's less 20 pixels. The column fractions below add up to
			// 1.00 (0.08+0.30+0.15+0.11+0.11+0.10+0.15) and split it.
			handler.width = PAG.getJScrollPane_ActLista().getWidth()-20;
			
			handler.set_col_text(0,0.08,"C");
			handler.set_col_text(1,0.30,null);

			handler.set_col_comboS(3,0.15,null,CTabelas.ActivSAMA,1,130);
			handler.set_col_text(4,0.11,null);
			handler.set_col_text(5,0.11,null);
			handler.set_col_comboS(7,0.10,null,CTabelas.SimNao,1,55);
			cboEntidades = handler.set_col_comboS(8,0.15,null,CTabelas.Empresas,1,200);
						
			// Builds one set of sub-records and tabs for each row that init_dados created.
			for(int i=0;i<dados.size();i++)
			{
				adicionar_linha(i);
			}
	}
		
		public void Clear()
		{
			// Resetting the counter makes the next XML load start again at row 0.
			xml_input_counter = -1;
			super.Clear();
			// Removes rows down to one, taking out each row's sub-records and tabs before the row
			// itself so the indices stay aligned.
			while(dados.size()>1)
			{
				del_activ(1);
				del_row_at(1);
			}
			handler.j.revalidate();
			handler.j.repaint();
		}
		
	/**
	 * Inserts a tab at position n in each of the three tabbed pages, titled with the 1-based
	 * number (n=2 gives "3 - "). It also inserts sub-records at index n in all five vectors,
	 * passing that number.
	 */
	void adicionar_linha(int n)
	{
			Frame_ActPrecedentes_N	actT_N;
			actT_N = (Frame_ActPrecedentes_N)fmeFrame.Paginas.getPage("ActPrecedentes_N");
			
			// The description record and the predecessor table share one page; the results table
			// and the result description share another.
			Frame_ActPrecedentes	actT = actT_N.nova_pagina((n+1)+" - ",n);
			Lista_Descricao.insertElementAt(new CBRegisto_ActDescricao(actT, n+1),n);
			Lista_ActPrecedentes.insertElementAt(new CBTabela_ActPrecedentes(actT, n+1),n);			
			// The activity field is read-only because actualizar fills it from this table's name
			// column.
			actT.getJTextField_Actividade().setEditable(false);

			Frame_ActRecursos_N	actR_N;
			actR_N = (Frame_ActRecursos_N)fmeFrame.Paginas.getPage("ActRecursos_N");
			
			Frame_ActRecursos	actR = actR_N.nova_pagina((n+1)+" - ",n);
			Lista_RecursosInt.insertElementAt(new CBTabela_ActRecursosInt(actR, n+1),n);	
			
			Frame_ActResultados_N	actS_N;
			actS_N = (Frame_ActResultados_N)fmeFrame.Paginas.getPage("ActResultados_N");
			
			Frame_ActResultados	actS = actS_N.nova_pagina((n+1)+" - ",n);
			Lista_Resultados.insertElementAt(new CBTabela_ActResultados(actS, n+1),n);	
			Lista_DescResult.insertElementAt(new CBRegisto_ActDescResult(actS,n+1), n);	
			
			CBData.Params.on_update("ano_cand");
	}
	
	void on_row(int n)
	{
		// A negative index means no row is selected, so nothing changes.
		if(n<0)return;

		CTabelas.ActPrecedentes.refresh(n);

		// Selects the row and moves all three tabbed pages to tab n, keeping the views in step.
		PAG.getJTable_ActLista().getSelectionModel().setSelectionInterval(n,n);
		((Frame_ActPrecedentes_N)fmeFrame.Paginas.getPage("ActPrecedentes_N")).jTabbedPane.setSelectedIndex(n);
		((Frame_ActRecursos_N)fmeFrame.Paginas.getPage("ActRecursos_N")).jTabbedPane.setSelectedIndex(n);
		((Frame_ActResultados_N)fmeFrame.Paginas.getPage("ActResultados_N")).jTabbedPane.setSelectedIndex(n);
	}
	
	boolean	on_add_row()
	{
		// The size is read before the base class adds the row, so n is the index of the new row.
		int n = dados.size();
		if(!super.on_add_row())return false;
		adicionar_linha(n);
		numerar(0);
		on_row(n);
		return true;
	}

	/**
	 * Copy and move-up return false, which keeps sub-records from ever needing to be reordered.
	 */
	boolean on_copy_row(){ return false; }
		
	boolean on_ins_row()
	{
		// The selected row is read before inserting; the new row takes index n and the rows below
		// move down one.
		int n = handler.j.getSelectedRow();
		if(!super.on_ins_row(false))return false;
		adicionar_linha(n);
		// Rows from n+1 on have moved, so their sub-records get new 1-based indices.
		upd_tab_index(n+1);
		numerar(0);
		on_row(n);
		return true;
	}
	
	boolean on_up_row() { return false;};
	
	/**
	 * Removes entry n from every vector and tab n from every tabbed page. Renumbering is left to
	 * the caller.
	 */
	void del_activ(int n)
	{
		Lista_Descricao.remove(n);
		Lista_ActPrecedentes.remove(n);
		Lista_RecursosInt.remove(n);
		Lista_Resultados.remove(n);
		Lista_DescResult.remove(n);

		((Frame_ActPrecedentes_N)fmeFrame.Paginas.getPage("ActPrecedentes_N")).jTabbedPane.removeTabAt(n);
		((Frame_ActRecursos_N)fmeFrame.Paginas.getPage("ActRecursos_N")).jTabbedPane.removeTabAt(n);
		((Frame_ActResultados_N)fmeFrame.Paginas.getPage("ActResultados_N")).jTabbedPane.removeTabAt(n);
	}
	
	boolean on_del_row()
	{
		int n = handler.j.getSelectedRow();
		if(!super.on_del_row(true))return false;
		del_activ(n);
		// If the vectors now hold fewer than df_nlines entries, a set is built for the last row of
		// dados, so a table that keeps df_nlines rows still has one set per row.
		if(Lista_Descricao.size()<df_nlines)adicionar_linha(dados.size()-1);
		// Renumbers the sub-records from the deleted position, then actualizar renumbers the rows
		// and retitles the tabs.
		upd_tab_index(n);
		actualizar();
		return true;
	}
		
	/**
	 * Writes 1, 2, 3 and on into column nCol of each row as strings, so numbers follow row order
	 * after any insert or delete.
	 */
	void numerar(int nCol)
	{
		int i;
		int n;
		
		for(i=0,n=1;i<dados.size();i++)
		{
			((String[])dados.elementAt(i))[nCol] = Integer.toString(n++);
		}
	}
	
	void actualizar()
	{
		numerar(0);
		
		for(int i=0;i<dados.size();i++)
		{
			actualizar(i);
		}
	}
		
	/**
	 * A name longer than 11 characters is cut to its first 8 plus "..." for the tab title:
	 * "Formação Inicial" (16 characters) becomes "Formação...". The tooltip keeps the full name.
	 */
	void actualizar(int nRow)
	{
		String nome = getColValue("activ_d", nRow);
		String small;
		small = ((nome.length()>11)?(nome.substring(0,8)+"..."):nome);
		
		Frame_ActPrecedentes_N	actT_N;
		actT_N = (Frame_ActPrecedentes_N)fmeFrame.Paginas.getPage("ActPrecedentes_N");

		Frame_ActRecursos_N	actR_N;
		actR_N = (Frame_ActRecursos_N)fmeFrame.Paginas.getPage("ActRecursos_N");

		Frame_ActResultados_N	actS_N;
		actS_N = (Frame_ActResultados_N)fmeFrame.Paginas.getPage("ActResultados_N");

		Frame_ActPrecedentes	actT;									
		actT = ((CBRegisto_ActDescricao)Lista_Descricao.get(nRow)).PAG;									
        actT.CBData_ActDescricao.getByName("activ_d").setStringValue(nome);
		actT.getJTextField_Actividade().setText(nome);
		actT_N.jTabbedPane.setToolTipTextAt(nRow,(nRow+1)+" - "+nome);
		actR_N.jTabbedPane.setToolTipTextAt(nRow,(nRow+1)+" - "+nome);
		actS_N.jTabbedPane.setToolTipTextAt(nRow,(nRow+1)+" - "+nome);
		actT_N.jTabbedPane.setTitleAt(nRow,(nRow+1)+" - "+small);
		actR_N.jTabbedPane.setTitleAt(nRow,(nRow+1)+" - "+small);
		actS_N.jTabbedPane.setTitleAt(nRow,(nRow+1)+" - "+small);
	}
	
	/**
	 * Does what actualizar(int) does for every row, without renumbering.
	 */
	void upd_tab_labels()
	{
		String nome;
		String small;
				
		for(int i=0;i<dados.size();i++)
		{
			nome = getColValue("activ_d", i);	
			small = nome;			
			if(small.length()>11)small = nome.substring(0,8)+"...";
										
	
			Frame_ActPrecedentes	actT;									
			actT = ((CBRegisto_ActDescricao)Lista_Descricao.get(i)).PAG;									
            actT.CBData_ActDescricao.getByName("activ_d").setStringValue(nome);
			actT.getJTextField_Actividade().setText(nome);
	
			Frame_ActPrecedentes_N	actT_N;
			actT_N = (Frame_ActPrecedentes_N)fmeFrame.Paginas.getPage("ActPrecedentes_N");
	
			actT_N.jTabbedPane.setToolTipTextAt(i,(i+1)+" - "+nome);
			actT_N.jTabbedPane.setTitleAt(i,(i+1)+" - "+small);
	
			Frame_ActRecursos_N	actR_N;
			actR_N = (Frame_ActRecursos_N)fmeFrame.Paginas.getPage("ActRecursos_N");						
	
			actR_N.jTabbedPane.setToolTipTextAt(i,(i+1)+" - "+nome);
			actR_N.jTabbedPane.setTitleAt(i,(i+1)+" - "+small);
	
			Frame_ActResultados_N	actS_N;
			actS_N = (Frame_ActResultados_N)fmeFrame.Paginas.getPage("ActResultados_N");						
			
			actS_N.jTabbedPane.setToolTipTextAt(i,(i+1)+" - "+nome);
			actS_N.jTabbedPane.setTitleAt(i,(i+1)+" - "+small);	
		}
	}
		
	void on_update(String colname, int nRow, String v)
	{
		// Numbers and the shared lookup tables are refreshed before any propagation, so n_ordem
		// below is current.
		numerar(0); // actualizar sequencia
	    CTabelas.Actividades.refresh();
		CTabelas.ActPrecedentes.refresh(nRow);
				
		// A name change is copied to every predecessor row and every investment row whose activity
		// code equals this row's number. Their own update handlers then run too.
		if(colname.equals("activ_d"))
		{
			String n_ordem = getColValue("n_ordem", nRow);
						
			for(int x=0;x<CBData.ActLista.Lista_ActPrecedentes.size();x++)
			{
				CBTabela_ActPrecedentes	act_prec = 
					(CBTabela_ActPrecedentes)CBData.ActLista.Lista_ActPrecedentes.elementAt(x);

				for(int j=0;j<act_prec.dados.size();j++)
				{
					String act = act_prec.getColValue("activ", j);
					if(act.length()!=0 && act.equals(n_ordem))
					{
						act_prec.setColValue("activ_d", j, v);
						act_prec.on_update("activ_d",j,v);
					}
				}
			}
			
			for(int i=0;i<CBData.QInv.dados.size();i++)
			{
				String act = CBData.QInv.getColValue("actividade",i);
				if(act.length()!=0 && act.equals(n_ordem))
				{
					CBData.QInv.setColValue("actividade_d",i,v);
					CBData.QInv.on_update("actividade_d",i,v);
				}
			}
		}

		// Code and description pairs stay in step through ActivSAMA and SimNao lookups between
		// columns 0 and 1, in either direction. An empty value clears the partner column.
		if(colname.equals("tipo_activ"))
		{
			String tipo_activ_d ="";
			if(v.length()>0)
			{
				tipo_activ_d = CTabelas.ActivSAMA.lookup(0,v,1);
			}
		
			setColValue("tipo_activ_d",nRow,tipo_activ_d);
		}
		
		if(colname.equals("tipo_activ_d"))
		{
			String tipo_activ = "";
			if(v.length()>0)
			{
				tipo_activ = CTabelas.ActivSAMA.lookup(1,v,0);
			}
			
			setColValue("tipo_activ",nRow,tipo_activ);
		}
		
		if(colname.equals("prioritaria"))
		{
			String prioritaria_d = "";
			if(v.length()>0)
			{
				prioritaria_d = CTabelas.SimNao.lookup(0,v,1);
			}
			
			setColValue("prioritaria_d",nRow,prioritaria_d);
		}
		
		if(colname.equals("prioritaria_d"))
		{
			String prioritaria = "";
			if(v.length()>0)
			{
				prioritaria = CTabelas.SimNao.lookup(1,v,0);
			}
			
			setColValue("prioritaria",nRow,prioritaria);
		}
		
		if(	colname.equals("data_ini") ||
			colname.equals("data_fim") )
		{
			// v is read back from the stored cell, so the copies below use the stored form of the
			// date.
			v = getColValue(colname,nRow);
			CBRegisto_ActDescricao act_desc =
				(CBRegisto_ActDescricao)CBData.ActLista.Lista_Descricao.elementAt(nRow);
			act_desc.getByName(colname).setStringValue(v);
			act_desc.on_update(colname);
			// Predecessor rows whose "activ" equals this row's 1-based number get the new date,
			// except while CBData.reading_xml is set.
			if(!CBData.reading_xml)
			{
				for(int i=0;i<dados.size();i++)
				{
					CBTabela_ActPrecedentes act_prec = (CBTabela_ActPrecedentes)Lista_ActPrecedentes.elementAt(i);
					for(int j=0;j<act_prec.dados.size();j++)
					{
						String activ = act_prec.getColValue("activ",j);
						if(activ.equals((nRow+1)+""))
						{
							act_prec.setColValue(colname,j,v);
						}
					}
				}
			}
		}
		
		// Tab labels are refreshed after every update, whichever column changed.
		upd_tab_labels();
	}
	
	/**
	 * When a code column is written, its description is added as an extra element, so the XML
	 * holds both.
	 */
	String on_xml(String tag, int row, String v)
	{
		String s = "";
		if(tag.equals("tipo_activ"))
		{
			s+=_lib.xml_encode("tipo_activ_d", getColValue("tipo_activ_d", row));
		}
		if(tag.equals("prioritaria"))
		{
			s+=_lib.xml_encode("prioritaria_d", getColValue("prioritaria_d", row));
		}
		return s;	
	}
	
	/**
	 * Gives each sub-record from index n onward the 1-based index i+1. For example, after
	 * inserting at index 2, rows 3 and later get 4 and later. Results use upd_index and internal
	 * resources use tab_index.
	 */
	void upd_tab_index(int n)
	{
		for(int i=n;i<dados.size();i++)
		{
			CBRegisto_ActDescricao desc_act = (CBRegisto_ActDescricao)Lista_Descricao.elementAt(i);
			desc_act.index = i+1;
			CBTabela_ActPrecedentes act_prec = (CBTabela_ActPrecedentes)Lista_ActPrecedentes.elementAt(i);
			act_prec.index = i+1;
			CBTabela_ActResultados result = (CBTabela_ActResultados)Lista_Resultados.elementAt(i);
			result.upd_index(i+1);
			CBRegisto_ActDescResult desc_result = (CBRegisto_ActDescResult)Lista_DescResult.elementAt(i);
			desc_result.index = i+1;
			CBTabela_ActRecursosInt rec_int = (CBTabela_ActRecursosInt)Lista_RecursosInt.elementAt(i);
			rec_int.tab_index = i+1;
		}
	}
	
	/**
	 * Refuses a delete or insert when any investment row names an activity whose number is at
	 * least the selected row's number, since those numbers would shift. With n_ordem "3", an
	 * investment row on activity "5" blocks it. An empty number lets it go ahead.
	 */
	boolean del_ins_ok(String option)
	{
			// Editing is stopped first so the selected row and its number reflect any value still
			// in the editor.
			handler.stop_editing();
			int n = handler.j.getSelectedRow();
			
			boolean em_uso = false;
			String msg = "";
			
			String n_ordem = getColValue("n_ordem", n);
			
			if(n_ordem.length()>0)
			{
				for(int j=0;j<CBData.QInv.dados.size();j++)
				{								
					String act = CBData.QInv.getColValue("actividade",j);								
					if(act.length()>0)
					{
						if(Integer.parseInt(act) >= Integer.parseInt(n_ordem))
						{
							em_uso = true;
							msg ="Já existem linhas no Quadro de Investimentos definidas para a Actividade com o N.º "+n_ordem+
								" ou superior.\nImpossível "+option+" Linha!";
							break;									
						}
					}							
				}
								
				if(em_uso)
				{
					JOptionPane.showMessageDialog(null,msg,option+" Linha",JOptionPane.ERROR_MESSAGE,null);
					return false;
				}
			}
			else return true;
			
			return true;
	}
	
	/**
	 * Each sub-record's XML is wrapped in a fixed tag; getHandler matches the same five names when
	 * reading back.
	 */
	String xmlPrintInternal(int row)
	{
		String xml = "";
		xml+="<Descricao>\n";
		xml+=((CBRegisto_ActDescricao)Lista_Descricao.elementAt(row)).xmlPrint();
		xml+="</Descricao>\n";			
		xml+="<Precedentes>\n";
		xml+=((CBTabela_ActPrecedentes)Lista_ActPrecedentes.elementAt(row)).xmlPrint();
		xml+="</Precedentes>\n";
		xml+="<RecursosInt>\n";
		xml+=((CBTabela_ActRecursosInt)Lista_RecursosInt.elementAt(row)).xmlPrint();
		xml+="</RecursosInt>\n";
		xml+="<Resultados>\n";
		xml+=((CBTabela_ActResultados)Lista_Resultados.elementAt(row)).xmlPrint();
		xml+="</Resultados>\n";
		xml+="<DescResult>\n";
		xml+=((CBRegisto_ActDescResult)Lista_DescResult.elementAt(row)).xmlPrint();
		xml+="</DescResult>\n";
		
		return xml;
	}
	
	/**
	 * Index of the row whose XML is being read; it stays -1 until the first Reg element.
	 */
	int xml_input_counter = -1;

	public void xmlBegin(String path)
	{
		// Each Reg element moves the counter on and adds a row if the table is too short. With one
		// row, the first Reg uses row 0 and the second adds row 1, so sub-records exist before
		// getHandler asks for them.
		if(path.endsWith("/ActLista/Reg"))
		{
			xml_input_counter++;
			if(dados.size() < (xml_input_counter+1))
			{
				on_add_row();
			}
			super.xmlBegin(path);
		}
	}

	/**
	 * Sends each nested element to the sub-record at xml_input_counter. Any other path gets null.
	 */
	public XMLDataHandler getHandler(String path)
	{
		if(path.endsWith("/Descricao"))
		{
			return (CBRegisto_ActDescricao)Lista_Descricao.elementAt(xml_input_counter);
		}
		else if(path.endsWith("/Precedentes"))
		{
			return (CBTabela_ActPrecedentes)Lista_ActPrecedentes.elementAt(xml_input_counter);
		}
		else if(path.endsWith("/RecursosInt"))
		{
			return (CBTabela_ActRecursosInt)Lista_RecursosInt.elementAt(xml_input_counter);
		}
		else if(path.endsWith("/Resultados"))
		{
			return (CBTabela_ActResultados)Lista_Resultados.elementAt(xml_input_counter);
		}
		else if(path.endsWith("/DescResult"))
		{
			return (CBRegisto_ActDescResult)Lista_DescResult.elementAt(xml_input_counter);
		}

		return null;
	}
	
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if(err_list == null) err_list = 
			new CHValid_Grp(this,"Identificação das Actividades da Operação");
		// An uninitialized table reports no errors.
		if(!started) return err_list;

		if(!isEmpty())
		{
			// The operation's start and end dates come from the project data and bound every
			// activity's dates.
			Date dt_inicio_op = CFType_Data.parse_date(CBData.DadosProjecto.getByName("dt_inicio").v);
			Date dt_fim_op = CFType_Data.parse_date(CBData.DadosProjecto.getByName("dt_fim").v);
			
			for(int j = 0;j<dados.size();j++)
			{
				// The pattern has one character per column: "R" for name, type description, both
				// dates, priority description and entity, "-" for the number and the code columns.
				TabError e[] = isIncompletAll(j,"-R-RRR-RR");
				for(int ii=0; e!=null && ii<e.length;ii++)
				{
					err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
				}
					
				Date dt_inicio = CFType_Data.parse_date(getColValue("data_ini",j));
				Date dt_fim = CFType_Data.parse_date(getColValue("data_fim",j));

				// Each date check is skipped when either date is null. Because the checks use
				// after, equal dates pass.
				if(dt_inicio!=null && dt_inicio_op != null)
				 if(dt_inicio_op.after(dt_inicio))
					 err_list.add_msg(new CHValid_Msg("dt_inicio",
							 "Linha "+(j+1)+
							 ": A Data de Início da Actividade não pode ser anterior à Data de Início da Operação"));
				 	
				if(dt_fim!=null && dt_fim_op != null)
				 if(dt_fim.after(dt_fim_op))
					 err_list.add_msg(new CHValid_Msg("dt_inicio",
							 "Linha "+(j+1)
							 +": A Data de Fim da Actividade não pode ser posterior à Data de Fim da Operação"));
				 
				if(dt_inicio!=null && dt_fim!=null)
				 if(dt_inicio.after(dt_fim))
					 err_list.add_msg(new CHValid_Msg("dt_inicio",
							 "Linha "+(j+1)
							 +": A Data de Início não pode ser posterior à Data de Fim"));								
			}	
	}
	else
		err_list.add_msg(new CHValid_Msg("actlista","Lista vazia"));
	
	return err_list;
	}
}
