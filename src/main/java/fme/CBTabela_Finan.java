/*
 * Keeps a fixed ten-row financing table whose rows carry the codes in the block comment. It has
 * four yearly value columns, a row total and a percentage of total financing. Editing a value
 * recomputes that row's total, runs the handler's row formulas, then refreshes row 7's total and
 * the percentages of rows 0 to 7. Validation reports a zero financing total and warns when
 * investment exceeds financing, overall or in any year.
 */
package fme;

class CBTabela_Finan extends CBTabela {

	@Override
	public String getPagina() { return "Financ"; }

	/*
	06	Comparticipação FEDER			
	07	Comparticipação Nacional			
	0701	OE			
	0702	Capítulo 50º			
	0703	AL			
	0704	ADR			
	0799	Outras Fontes			
	90	FINANCIAMENTO TOTAL			
	91	INVESTIMENTO TOTAL			
	92	INVESTIMENTO ELEGÍVEL TOTAL			
	*/
	
	String p3="";
	String p2="";	
	String rubrica="";	
	int tab_index=0;	
	
	Frame_Financ PAG = null;

	CBTabela_Finan() {
		PAG = (Frame_Financ) fmeFrame.Paginas.getPage(getPagina());
		if (PAG==null) return;
		initialize();
	}

	CBTabela_Finan(Frame_Financ pag, int idx) {
		PAG = pag;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag="Financ";
		started=true;
		cols = new CHTabColModel[8];
		// colunas básicas
		cols[0] = new CHTabColModel("rubrica"	, "Rúbricas",		true,false,false	,null		);
		cols[1] = new CHTabColModel("rubrica_d"	, "Rúbricas",		false,false,true	,null		);

		cols[2] = new CHTabColModel("val_0"	,"Ano 0",				true,true,true		,CFLib.VLD_VALOR_S	);
		cols[3] = new CHTabColModel("val_1"	,"Ano 1",				true,true,true		,CFLib.VLD_VALOR_S	);
		cols[4] = new CHTabColModel("val_2"	,"Ano 2",				true,true,true		,CFLib.VLD_VALOR_S	);
		cols[5] = new CHTabColModel("val_3"	,"Ano 3",				true,true,true		,CFLib.VLD_VALOR_S	);

		cols[6] = new CHTabColModel("total","Total",					false,false,true	,CFLib.VLD_VALOR_S	);
		cols[7] = new CHTabColModel("perc"	,"%",					true,false,false, CFLib.VLD_VALOR_S	);

		// criar dados num quadro standard com 10 linhas
		init_dados(10);
		// CHTabQuadro gives the fixed-row handler whose row flags and formulas are set below.
		init_handler(new CHTabQuadro(),PAG.getJTable_Financ());
		PAG.getJTable_Financ().addKeyListener(new TableKeyListener(this) );
		// largura
		handler.width = PAG.getJScrollPane_Financ().getWidth() - 1;
		// desligar cálculo de totais nestas colunas
		cols[0].disable_row_calc=true;
		cols[1].disable_row_calc=true;
		// Keeps the row formulas off the code, label and percentage columns. Rows 1, 7, 8 and 9
		// are then made read-only.
		cols[7].disable_row_calc=true;
		// desligar linhas a identificar
		((CHTabQuadro)handler).start_rows();
		((CHTabQuadro)handler).row_editable[1]=false;
		((CHTabQuadro)handler).row_editable[7]=false;
		((CHTabQuadro)handler).row_editable[8]=false;
		((CHTabQuadro)handler).row_editable[9]=false;

		// preencher cabeçalho
		keyCol=0;
		((String[])dados.elementAt(0))[0]="06";		
		((String[])dados.elementAt(1))[0]="07";		
		((String[])dados.elementAt(2))[0]="0701";		
		((String[])dados.elementAt(3))[0]="0702";		
		((String[])dados.elementAt(4))[0]="0703";		
		((String[])dados.elementAt(5))[0]="0704";		
		((String[])dados.elementAt(6))[0]="0799";		
		((String[])dados.elementAt(7))[0]="90";		
		((String[])dados.elementAt(8))[0]="91";		
		((String[])dados.elementAt(9))[0]="92";		
		((String[])dados.elementAt(0))[1]="Comparticipação FEDER";		
		((String[])dados.elementAt(1))[1]="Comparticipação Nacional";		
		((String[])dados.elementAt(2))[1]="    OE";		
		((String[])dados.elementAt(3))[1]="    Capítulo 50º";		
		((String[])dados.elementAt(4))[1]="    AL";		
		((String[])dados.elementAt(5))[1]="    ADR";		
		((String[])dados.elementAt(6))[1]="    Outras Fontes";		
		((String[])dados.elementAt(7))[1]="FINANCIAMENTO TOTAL";		
		((String[])dados.elementAt(8))[1]="INVESTIMENTO TOTAL";		
		((String[])dados.elementAt(9))[1]="INVESTIMENTO ELEGÍVEL TOTAL";		

		// definir larguras
		handler.set_col_text(1,0.30,null);
		// Only columns 1 to 6 get widths, so the code column and the percentage column get none
		// here.
		handler.set_col_text(2,0.14,"R");
		handler.set_col_text(3,0.14,"R");
		handler.set_col_text(4,0.14,"R");
		handler.set_col_text(5,0.14,"R");
		handler.set_col_text(6,0.14,"R");

		// formulas de totais
		((CHTabQuadro)handler).row_autocalc[1]="$soma(+2,+3,+4,+5,+6)";
		((CHTabQuadro)handler).row_autocalc[7]="$soma(+0,+2,+3,+4,+5,+6)";

		// Binds this table to changes of the application year, which on_external_update handles
		// under "ano_cand".
		CBData.Params.bind_ano_cand_update(this);
	}
	
	/**
	 * Only the four year columns are renamed. With ano 2020 they read 2020, 2021, 2022 and 2023.
	 * The header is repainted to show them.
	 */
	public void on_external_update(String tag) {
		// chamado para acerto de colunas quando alterado o ano de candidatura
		if( !started )	return;
		if( tag.equals("ano_cand") ) {
			int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
			cols[2].col_name = Integer.toString(ano);
			cols[3].col_name = Integer.toString(ano+1);
			cols[4].col_name = Integer.toString(ano+2);
			cols[5].col_name = Integer.toString(ano+3);		

			// actualizar cabecalho tables
			handler.repaint_col_names();
		}
	}
	
	/**
	 * Clears rows 0 to size-3 and keeps the last two rows, the investment totals. It also resets
	 * idx_xml to -1.
	 */
	public void Clear() {
		// limpar tabela, preservando 2 linhas
		for(int i=0;i<dados.size()-2;i++)
			clearRow(i);
		idx_xml=-1;
		handler.j.repaint();
	}

	
	void on_update(String colname, int nRow,String v) {
		if( colname.startsWith("val_") ) {
			double total=0;
			// calcular total vertical
			double v0 = _lib.to_double(((String[])dados.elementAt(nRow))[2]);
			double v1 = _lib.to_double(((String[])dados.elementAt(nRow))[3]);
			double v2 = _lib.to_double(((String[])dados.elementAt(nRow))[4]);
			double v3 = _lib.to_double(((String[])dados.elementAt(nRow))[5]);
			total = _lib.round(v0 + v1 + v2 + v3);
			((String[])dados.elementAt(nRow))[getColIndex("total")] = Double.toString(total);
			// autocalc runs first, so the formula rows, row 7 included, are up to date before row
			// 7 is summed.
			autocalc();
			handler.j.repaint();
			// Row 7 is the financing total. Its yearly values are summed without rounding and
			// become the base for every percentage.
			double financiamento = _lib.to_double(((String[])dados.elementAt(7))[2]) + 
			_lib.to_double(((String[])dados.elementAt(7))[3]) + 
			_lib.to_double(((String[])dados.elementAt(7))[4]) +
			_lib.to_double(((String[])dados.elementAt(7))[5]);
			((String[])dados.elementAt(7))[getColIndex("total")] = Double.toString(financiamento);
			// iterar pelas restantes linhas
			for(int i=0;i<dados.size()-2;i++) {
				double perc=0;
				// calcular total vertical
				total=0;
				v0 = _lib.to_double(((String[])dados.elementAt(i))[2]);
				v1 = _lib.to_double(((String[])dados.elementAt(i))[3]);
				v2 = _lib.to_double(((String[])dados.elementAt(i))[4]);
				v3 = _lib.to_double(((String[])dados.elementAt(i))[5]);
				total = _lib.round(v0 + v1 + v2 + v3);
				//percentagem
				if(_lib.round(financiamento)>0) {
					perc = _lib.round((total/financiamento)*100);
					((String[])dados.elementAt(i))[getColIndex("perc")] = Double.toString(perc);			
				} else {
					((String[])dados.elementAt(i))[getColIndex("perc")] = "";
				}
			}						
		}
		// Runs for every column change, not only for value edits.
		autocalc();
		handler.j.repaint();
	}
	
	/**
	 * For the rubrica tag, the label from column 1 is added as a rubrica_d element; every other
	 * tag adds nothing.
	 */
	String on_xml(String tag, int row,String v) {
		String s="";
		if( tag.equals("rubrica") )
			s += _lib.xml_encode("rubrica_d", ((String[])dados.elementAt(row))[1]);
		return s;
	}

	CHValid_Grp validar(CHValid_Grp err_list,final String cp) {
		String titulo = "Estrutura de Financiamento (Recursos Financeiros)";
		if( cp.length()>0 )
			titulo = titulo+cp;
		if( err_list==null )
			err_list = new CHValid_Grp(this,titulo);

		// Rows 7 and 8 hold total financing and total investment, both read from the total column.
		double fin_total = _lib.round(_lib.to_double(getColValue("total",7)));
		double inv_total = _lib.round(_lib.to_double(getColValue("total",8)));

		// Added without the 'W' flag that the checks below pass.
		if( fin_total==0 )
			err_list.add_msg(new CHValid_Msg("finan","%o"));

		// se investimento total > financiamento: W
		if( inv_total>fin_total )
			err_list.add_msg(new CHValid_Msg("finan",'W',"O Financiamento Total é inferior ao Investimento Total"));
		// Compares columns 2 to 5 year by year. cols[j].col_name puts the year label, such as
		// 2021, into the warning.
		for( int j=2; j<=5; j++ ) {
			double inv = _lib.round(_lib.to_double(((String[])dados.elementAt(8))[j]));
			double fin = _lib.round(_lib.to_double(((String[])dados.elementAt(7))[j]));
			if( inv>fin ) {
				err_list.add_msg(new CHValid_Msg("finan",'W',"Financiamento inferior ao Investimento Total (" + cols[j].col_name+")"));
			}
		}
		return err_list;
	}
	
}
