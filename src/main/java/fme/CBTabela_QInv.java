/*
 * Runs the investment table on the QInv page. It builds the 24-column model and the cell editors
 * over the page's JTable, keeps each code column in step with its description column, and takes
 * concelho and NUTS II from the establishment chosen in each row. Every cell exit goes through
 * on_update, which may call itself for dependent columns (entidade, then estab, then concelho,
 * then nuts_ii). It then recomputes project totals in calc_dados_projecto, which writes shared
 * CBData fields and rows 8 and 9 of the Finan table. on_xml adds description elements next to
 * codes on export, and validar collects per-row completeness, date and amount messages into a
 * CHValid_Grp.
 */
package fme;

  class CBTabela_QInv extends CBTabela
  {
  /**
   * Page key; the constructor looks up this same key in fmeFrame.Paginas.
   */
  @Override
  public String getPagina() { return "QInv"; }

  /**
   * The constructor fills these three from the handler's combo setup; they stay null if the page
   * is not found. A null cboEntidades is read elsewhere as having no entity column to consult, so
   * the entity code "0" is used instead.
   */
  public SteppedComboBox cboEstabs = null;
  public SteppedComboBox cboEntidades = null;
  public SteppedComboBox cboActiv = null;


  /**
   * Page holding the JTable and scroll pane this table is bound to; it is null-checked only in the
   * constructor.
   */
  Frame_QInv PAG;

  CBTabela_QInv()
  {
    this.tag="Inv";

    PAG=(Frame_QInv)fmeFrame.Paginas.getPage("QInv");
    // Without the page there is no JTable to bind, so construction stops before started, the
    // columns and the handler are set.
    if(PAG == null) return;

    started=true;
    // Column order fixes the indexes used by the handler calls below and by the 24-character mask
    // in validar. Each code column sits directly before its description column (classe/classe_d,
    // poc/poc_d, reg_exec/reg_exec_d and so on).
    cols=new CHTabColModel[24];
    cols[0]=new CHTabColModel("n_ordem", "N.º", true, true, true, CFLib.VLD_INT);
    cols[1]=new CHTabColModel("design", "Designação", true, true, true, null);
    cols[2]=new CHTabColModel("calendario", "Aquisição<br>(aaaa-mm)", true, true, true, CFLib.VLD_ANO_MES);
    cols[3]=new CHTabColModel("unidade", "Unidade", true, true, true, null);
    cols[4]=new CHTabColModel("quantidade", "Quantidade", true, true,true, CFLib.VLD_VALOR);
    cols[5]=new CHTabColModel("custo_unit", "Custo<br>Unitário", true, true, true, CFLib.VLD_VALOR);
    cols[6]=new CHTabColModel("investimento", "Investimento", true, true, true, CFLib.VLD_VALOR);
    cols[7]=new CHTabColModel("elegivel", "Elegível", true, true, true, CFLib.VLD_VALOR_0);

    cols[8]=new CHTabColModel("classe", "Classificação das Despesas (id)", true, true, false, null);
    cols[9]=new CHTabColModel("classe_d", "Classificação das Despesas", false, true, true, null);
    cols[10]=new CHTabColModel("actividade", "Actividade", true, true, true, null);
    cols[11]=new CHTabColModel("actividade_d", "Actividade", false, true, false, null);
    cols[12]=new CHTabColModel("poc", "POCP (id)", true, true, false, null);
    cols[13]=new CHTabColModel("poc_d", "POCP", false, true, true, null);
    cols[14]=new CHTabColModel("reg_exec", "Regime de<br>Execução (id)", true, true, false, null);
    cols[15]=new CHTabColModel("reg_exec_d", "Regime de<br>Execução", false, true, true, null);
    cols[16]=new CHTabColModel("publicitacao", "Publicitação (id)", true, true, false, null);
    cols[17]=new CHTabColModel("publicitacao_d", "Publicitação", false, true, true, null);
    cols[18]=new CHTabColModel("entidade", "Entidade<br>Beneficiária", true, true, true, null);
    cols[19]=new CHTabColModel("estab", "Estab.", true, true, true, null);
    cols[20]=new CHTabColModel("concelho", "Concelho (id)", true, true, false, null);
    cols[21]=new CHTabColModel("concelho_d", "Concelho", false, false, true, null);
    cols[22]=new CHTabColModel("nuts_ii", "NUT II (id)", false, true, false, null);
    cols[23]=new CHTabColModel("nuts_ii_d", "NUT II", false, false, true, null);

    this.init_dados(14);

    this.init_handler(PAG.getJTable_QInv());
    PAG.getJTable_QInv().addKeyListener(new TableKeyListener(this));


    // handler.width is assigned from the scroll pane before any set_col_* call.
    handler.width=PAG.getJScrollPane_QInv().getWidth();

    handler.set_col_text(0,0.08,"C");
    handler.set_col_text(1,0.25,null);
    handler.set_col_text(2,0.10,null);
    handler.set_col_text(3,0.10,"C");
    handler.set_col_text(4,0.10,"R");
    handler.set_col_text(5,0.10,"R");
    handler.set_col_text(6,0.15,"R");
    handler.set_col_text(7,0.15,"R");
    // Combo editors go on the description columns for classe, poc, reg_exec and publicitacao (each
    // showing index 1 of its table), while actividade gets its combo on the code column (index 0).
    // on_update mirrors whichever side of the pair changes.
    handler.set_col_comboS(9, 0.25, null, CTabelas.TipoDesp, 1, 470);
    cboActiv=handler.set_col_comboD(10, 0.1, "C", CTabelas.Actividades, 0, 280);
    handler.set_col_comboS(13, 0.25, null, CTabelas.Rubricas, 1, 300);
    handler.set_col_comboS(15, 0.15, null, CTabelas.RegimeExecucao, 1, 270);
    handler.set_col_comboS(17, 0.10, null, CTabelas.Publicitacao, 1, 60);
    cboEntidades=handler.set_col_comboS(18,0.20,null, CTabelas.Empresas,1,200);
    // The establishment combo's list is restricted to the row's entity by _filter_populate_estabs.
    cboEstabs=handler.set_col_comboFD(19,0.075,"C",CTabelas.EstabsF1,1,200);

    handler.set_col_text(21,0.15,null);

    handler.set_col_text(23,0.15,null);


    started=true;
    }

  //-----------------------------------------------------------------------
  // Eventos à saida das células
  //-----------------------------------------------------------------------
  @Override
  void on_update(String colname, int nRow, String v)
    {
    // Descrições da Tabela
    if(colname.equals("actividade_d"))
      {
      // Each code/description pair is kept in step here. Editing the description looks up its code
      // (column 1 to column 0), and editing the code looks up its description (column 0 to column
      // 1). An empty value clears the other side. Only setColValue is called, so the partner
      // column is written without passing through its own branch here.
      String actividade="";
      if(v.length()> 0) actividade=CTabelas.Actividades.lookup(1, v, 0);
      setColValue("actividade", nRow, actividade);
      }

    if(colname.equals("actividade"))
      {
      String actividade_d="";
      if(v.length()> 0) actividade_d=CTabelas.Actividades.lookup(0, v, 1);
      setColValue("actividade_d", nRow, actividade_d);
      }

    if(colname.equals("classe_d"))
      {
      String classe="";
      if(v.length()> 0) classe=CTabelas.TipoDesp.lookup(1, v, 0);
      setColValue("classe", nRow, classe);
      }

    if(colname.equals("classe"))
      {
      String classe_d="";
      if(v.length()> 0) classe_d=CTabelas.TipoDesp.lookup(0, v, 1);
      setColValue("classe_d", nRow, classe_d);
      }

    if(colname.equals("poc_d"))
      {
      String poc="";
      if(v.length()> 0) poc=CTabelas.Rubricas.lookup(1, v, 0);
      setColValue("poc", nRow, poc);
      }

    if(colname.equals("poc"))
      {
      String poc_d="";
      if(v.length()> 0) poc_d=CTabelas.Rubricas.lookup(0, v, 1);
      setColValue("poc_d", nRow, poc_d);
      }

    if(colname.equals("reg_exec_d"))
      {
      String reg_exec="";
      if(v.length()> 0) reg_exec=CTabelas.RegimeExecucao.lookup(1, v, 0);
      setColValue("reg_exec", nRow, reg_exec);
      }

    if(colname.equals("reg_exec"))
      {
      String reg_exec_d="";
      if(v.length()> 0) reg_exec_d=CTabelas.RegimeExecucao.lookup(0, v, 1);
      setColValue("reg_exec_d", nRow, reg_exec_d);
      }

    if(colname.equals("publicitacao_d"))
      {
      String publicitacao="";
      if(v.length()> 0) publicitacao=CTabelas.Publicitacao.lookup(1, v, 0);
      setColValue("publicitacao", nRow, publicitacao);
      }

    if(colname.equals("publicitacao"))
      {
      String publicitacao_d="";
      if(v.length()> 0) publicitacao_d=CTabelas.Publicitacao.lookup(0, v, 1);
      setColValue("publicitacao_d", nRow, publicitacao_d);
      }

    if(colname.equals("estab"))
      {
      // The estab check below runs only while CBData.reading_xml is set, so typed edits skip it
      // and go straight to the concelho lookup.
      boolean existe=false;
      // validar se o estab é válido (apenas na leitura do XML)
      if(CBData.reading_xml)
        {
        if((v.length()>0))
          {
          // The entity code is the text of the entidade cell before its " -". For "3 - X",
          // indexOf("-") is 2 and substring(0,1) gives "3". While the cooperative list has not
          // started, the code stays "0".
          String empresa="0";
          if(CBData.ListaCoop.started)
            {
            empresa=getColValue("entidade", nRow);
            if(empresa.length() > 0) empresa=empresa.substring(0, empresa.indexOf("-")-1);
            }

          int emp=Integer.parseInt(empresa);
          // A positive code picks the 1-based promoter in ListaCoop.Lista_PromLocal, so code 3
          // reads element 2. Code 0 checks the single CBData.PromLocal instead.
          if(emp>0)
            {
            CBTabela_PromLocal pl=(CBTabela_PromLocal)CBData.ListaCoop.Lista_PromLocal.elementAt(emp-1);
            existe=pl.existe_estab(v);
            }
          else
            {
            existe=CBData.PromLocal.existe_estab(v);
            }

          if(!existe)
            {
            // The clear goes through on_update first so that concelho and NUTS II are emptied too.
            // The cell itself is then blanked and the rest of the branch is skipped.
            on_update("estab", nRow, "");
            setColValue("estab", nRow, "");
            return;
            }
          }
        }


      String concelho="";
      if(v.length()> 0)
        {
        String empresa="0";
        if(CBData.ListaCoop.started)
          {
          empresa=getColValue("entidade", nRow);
          if(empresa.length() > 0) empresa=empresa.substring(0, empresa.indexOf("-")-1);
          }
        // The filter on column 3 is set to the entity code before the lookup, which takes column 2
        // (concelho) of the row whose column 0 matches the estab code.
        CTabelas.EstabsF1.set_filter(3, empresa);
        concelho=CTabelas.EstabsF1.lookup(0, v, 2);
        }
      setColValue("concelho", nRow, concelho);
      // Cascades into the concelho branch, so concelho_d and NUTS II follow every estab change.
      on_update("concelho", nRow, concelho);

      // The project interventions are refreshed for the row's entity number. The entity combo
      // existing but its cell being empty refreshes nothing, and no entity combo refreshes with 0.
      if(cboEntidades != null)
        {
        String empresa=getColValue("entidade", nRow);
        if(empresa.length() > 0)
          {
          empresa=empresa.substring(0, empresa.indexOf("-")-1);
          CBData.PromLocal.upd_interv_proj(Integer.parseInt(empresa));
          }
        }
      else
        {
        CBData.PromLocal.upd_interv_proj(0);
        }
      } // estab_

    if(colname.equals("concelho"))
      {
      // While XML is read, a concelho without an establishment is dropped along with its NUTS II,
      // so loaded rows keep concelho tied to estab.
      if(CBData.reading_xml && (v.length()>0))
        {
        String estab=getColValue("estab", nRow);
        if(estab.length() == 0)
          {
          setColValue("concelho", nRow, "");
          setColValue("concelho_d", nRow, "");
          on_update("nuts_ii", nRow, "");
          setColValue("nuts_ii", nRow, "");
          return;
          }
        }

      String concelho_d="";
      if(v.length()> 0) concelho_d=CTabelas.Concelhos.lookup(0, v, 1);
      setColValue("concelho_d", nRow, concelho_d);

      // Actualizar a NUTS_II
      if(v.length()> 0)
        {
        // The index is taken one past getIndexFromCode's result. The NUTS II code is the first
        // three characters of Concelhos column 2, and an empty code or "999" leaves both NUTS II
        // cells blank.
        int idx=CTabelas.Concelhos.getIndexFromCode(v)+1;
        String nuts=CTabelas.Concelhos.getColFromIndex(idx,2).substring(0,3);
        if(nuts.length() >0 && !nuts.equals("999"))
          {
          setColValue("nuts_ii", nRow, nuts);
          on_update("nuts_ii", nRow, nuts);
          }
        else
          {
          setColValue("nuts_ii", nRow, "");
          setColValue("nuts_ii_d", nRow, "");
          }
        }
      else
        {
        // Passing "" through the nuts_ii branch blanks nuts_ii_d before nuts_ii itself is cleared.
        on_update("nuts_ii", nRow, "");
        setColValue("nuts_ii", nRow, "");
        }
      } // concelho


    if(colname.equals("entidade"))
      {
      // A new entity makes the row's establishment stale, so estab is cleared and the cascade
      // empties concelho and NUTS II as well.
      if(this.cboEntidades != null)
        {
        setColValue("estab", nRow, "");
        on_update("estab", nRow, "");
        }
      }


    if(colname.equals("nuts_ii"))
      {
      String nuts_ii_d="";
      if(v.length()> 0) nuts_ii_d=CTabelas.NUTS_II.lookup(0, v, 1);
      setColValue("nuts_ii_d", nRow, nuts_ii_d);
      }


    // This runs at the end of every call, nested ones included, so one estab edit recalculates
    // several times.
    calc_dados_projecto();
    handler.j.repaint();
    }

//-----------------------------------------------------------------------
// Método restringir o ComboBox à entidade da linha
//-----------------------------------------------------------------------
void _filter_populate_estabs(SteppedComboBox cboEstabs, int row)
  {
  // Reloads the estab combo for one row before it is edited. The entity code is taken from the
  // entidade text before " -", or is "0" when there is no entity combo. The current estab is then
  // selected again if it is set.
  String estabs="";
  String empresa="";

  if(cboEntidades != null)
    {
    empresa=getColValue("entidade", row);
    if(empresa.length() > 0) empresa=empresa.substring(0, empresa.indexOf("-")-1);
    }
  else empresa="0";

  estabs=getColValue("estab", row);
  // An empty entity cell leaves the combo with a single blank item instead of a list.
  if(empresa.length()==0)
    {
    cboEstabs.removeAllItems();
    cboEstabs.addItem("");
    }
  else
    {
    // populate do combo-box
    CTabelas.EstabsF1.set_filter(3,empresa);
    CTabelas.EstabsF1._populateComboBox(cboEstabs,0);
    }
  if(estabs.length()>0)
    {
    int n=CTabelas.EstabsF1.getIndexFromCode(estabs);
    // The selected index is one more than getIndexFromCode returns; a code that is not found (n <
    // 0) leaves the selection as populated.
    if(n>=0) cboEstabs.setSelectedIndex(n+1);
    }
  }

  //-----------------------------------------------------------------------
  // Gerar o XML de cada Campo
  //-----------------------------------------------------------------------
  @Override
  String on_xml(String tag, int row, String v)
    {
    // Returns extra XML to emit after the given field, built from description columns of the same
    // row. Tags without a branch return "".
    String s="";

    // colocar sempre a descrição para o caso de ter um código incorrecto
    if(tag.equals("classe"))
      s+=_lib.xml_encode("classe_d", getColValue("classe_d", row));

    if(tag.equals("actividade"))
      s+=_lib.xml_encode("actividade_d", getColValue("actividade_d", row));

    if(tag.equals("poc"))
      s+=_lib.xml_encode("poc_d", getColValue("poc_d", row));

    if(tag.equals("reg_exec"))
      s+=_lib.xml_encode("reg_exec_d", getColValue("reg_exec_d", row));

    if(tag.equals("publicitacao"))
      s+=_lib.xml_encode("publicitacao_d", getColValue("publicitacao_d", row));

    if(tag.equals("concelho"))
      {
      // concelho carries its description plus the derived NUTS II code and description, which have
      // no separate export branch here.
      s+=_lib.xml_encode("concelho_d", getColValue("concelho_d", row));

      s+=_lib.xml_encode("nuts_ii", getColValue("nuts_ii", row));
      s+=_lib.xml_encode("nuts_ii_d", getColValue("nuts_ii_d", row));

      }

    return s;
    }
  //---------------------------------------------------------------------------
  // Calcula o investimento/elegível nos quatro anos de execução do projecto
  // e % de investimento internacional
  // Actualiza na Página de Financiamento
  //---------------------------------------------------------------------------
  void calc_dados_projecto()
    {
    // Until the Finan page's data has started there is nowhere to write, so nothing is computed,
    // not even the project totals.
    if(!CBData.Finan.started) return;

    // SOMA DO INVESTIMENTO E ELEGIVEL DO PROJECTO
    // ===========================================
    double inv=_lib.round(this.getSum("investimento"));
    // Whole-table totals go to the shared CBData strings, rounded by _lib.round before conversion.
    CBData.investimento=_lib.to_string(inv);

    double eleg=_lib.round(this.getSum("elegivel"));
    CBData.elegivel=_lib.to_string(eleg);

    // Preencher nos quatro anos de execução do projecto
    // =================================================
    String ano_cand=CBData.Params.getByName("ano_cand").getStringValue();
    // Without a reference year, only the two totals above are refreshed; the per-year cells and
    // the NUTS II shares keep their old values.
    if(ano_cand.length()>0)
      {
      // Finan row 8 takes investment and row 9 takes eligible, in columns 2 to 5 for years ano to
      // ano+3. With ano 2024, the sum for 2025 lands in column 3 and the sum for 2027 in column 5.
      int row_inv=8;
      int row_eleg=9;

      int ano=Integer.parseInt(ano_cand);
      String inv0, eleg0, inv1, eleg1, inv2, eleg2, inv3, eleg3;

      // 1. soma o investimento do ano de referência
      inv0=_lib.to_string(_lib.round(this.getSum("investimento",Integer.toString(ano))));
      ((String[])CBData.Finan.dados.elementAt(row_inv))[2]=inv0;

      eleg0=_lib.to_string(_lib.round(this.getSum("elegivel",Integer.toString(ano))));
      ((String[])CBData.Finan.dados.elementAt(row_eleg))[2]=eleg0;

      inv1=_lib.to_string(_lib.round(this.getSum("investimento",Integer.toString(ano+1))));
      ((String[])CBData.Finan.dados.elementAt(row_inv))[3]=inv1;
      eleg1=_lib.to_string(_lib.round(this.getSum("elegivel",Integer.toString(ano+1))));
      ((String[])CBData.Finan.dados.elementAt(row_eleg))[3]=eleg1;

      inv2=_lib.to_string(_lib.round(this.getSum("investimento",Integer.toString(ano+2))));
      ((String[])CBData.Finan.dados.elementAt(row_inv))[4]=inv2;
      eleg2=_lib.to_string(_lib.round(this.getSum("elegivel",Integer.toString(ano+2))));
      ((String[])CBData.Finan.dados.elementAt(row_eleg))[4]=eleg2;

      inv3=_lib.to_string(_lib.round(this.getSum("investimento",Integer.toString(ano+3))));
      ((String[])CBData.Finan.dados.elementAt(row_inv))[5]=inv3;
      eleg3=_lib.to_string(_lib.round(this.getSum("elegivel",Integer.toString(ano+3))));
      ((String[])CBData.Finan.dados.elementAt(row_eleg))[5]=eleg3;

      // actualizar o total por linha
      CBData.Finan.on_update("val_p1", row_inv, "");
      CBData.Finan.on_update("val_p1", row_eleg, "");


      // percentagem de investimento internacional e por NUTS II
      double internac=0;
      // Investment is summed per NUTS II code 101 to 105; rows with another or empty code count
      // only in inv_0.
      double nute_101=0;
      double nute_102=0;
      double nute_103=0;
      double nute_104=0;
      double nute_105=0;
      double inv_0=0;
      for(int i=0; i<dados.size(); i++)
        {
        inv_0+=_lib.to_double(this.getColValue("investimento", i));

        if(getColValue("nuts_ii", i).equals("101"))
          nute_101+=_lib.to_double(this.getColValue("investimento", i));

        if(getColValue("nuts_ii", i).equals("102"))
          nute_102+=_lib.to_double(this.getColValue("investimento", i));

        if(getColValue("nuts_ii", i).equals("103"))
          nute_103+=_lib.to_double(this.getColValue("investimento", i));

        if(getColValue("nuts_ii", i).equals("104"))
          nute_104+=_lib.to_double(this.getColValue("investimento", i));

        if(getColValue("nuts_ii", i).equals("105"))
          nute_105+=_lib.to_double(this.getColValue("investimento", i));

        }

      double perc_internac=inv==0 ? 0 : (internac/inv)*100.;
      CBData.perc_internac=_lib.to_string(perc_internac);

      // The shares divide by the unrounded raw total inv_0 and give 0 when it is zero. For
      // example, 600 in 101 and 400 in 105 out of 1000 give 60 and 40.
      double perc_nute_101=inv_0==0 ? 0 : (nute_101/inv_0)*100.;
      CBData.nuts_ii_101=_lib.to_string(perc_nute_101);

      double perc_nute_102=inv_0==0 ? 0 : (nute_102/inv_0)*100.;
      CBData.nuts_ii_102=_lib.to_string(perc_nute_102);

      double perc_nute_103=inv_0==0 ? 0 : (nute_103/inv_0)*100.;
      CBData.nuts_ii_103=_lib.to_string(perc_nute_103);

      double perc_nute_104=inv_0==0 ? 0 : (nute_104/inv_0)*100.;
      CBData.nuts_ii_104=_lib.to_string(perc_nute_104);

      double perc_nute_105=inv_0==0 ? 0 : (nute_105/inv_0)*100.;
      CBData.nuts_ii_105=_lib.to_string(perc_nute_105);

      // os anos de calendarização estão entre A-1 e A+1
      boolean year_out=false;
      for(int i=0; i<dados.size(); i++)
        {
        if(this.getColValue("calendario", i).length() ==7)
          {
          int ano_qi=Integer.parseInt(this.getColValue("calendario", i).substring(0, 4));

          if(ano_qi < ano-1 || ano_qi > ano+1)
            {
            year_out=true;
            return;
            }
          }

        }
      }

    }    // calc_dados_projecto

  //-----------------------------------------------------------------------
  // Método de validação
  //-----------------------------------------------------------------------
  CHValid_Grp validar(CHValid_Grp err_list)
    {
    // Appends this table's messages to the given group, or to a new group titled for this table
    // when null, and returns that group.
    if(err_list==null) err_list=new CHValid_Grp(this, "Quadro de Investimentos");

    // Ends any cell edit in progress before the rows are read.
    handler.stop_editing();
    if(isEmpty()) err_list.add_msg(new CHValid_Msg("q_invest", "Lista vazia"));

    // CHECK: verificar se todas as linhas estão preenchidas
    for(int i=0; i<dados.size(); i++)
      {
      // The mask has one character per column, and the R positions are the ones passed for
      // checking: n_ordem, design, calendario, investimento, elegivel, classe_d, actividade,
      // poc_d, reg_exec_d, entidade and estab.
      String mask="RRR---RR-RR--R-R--RR----";
      TabError[] e=this.isIncompletAll(i, mask);
      for(int ii=0; e!=null && ii<e.length; ii++)
        {
        err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
        }

      // Entre as datas de inicio e fim do projecto
      int col_calend=CBData.QInv.getColIndex("calendario");
      // Only dates of exactly 10 characters are compared; otherwise that bound is skipped.
      String dt_inicio=CBData.DadosProjecto.getByName("dt_inicio").v;                 // 10
      String dt_fim=CBData.DadosProjecto.getByName("dt_fim").v;                 // 10

      String calend=((String[])this.dados.elementAt(i))[col_calend];

      if(dt_inicio.length() == 10)
        {
        if(calend.length() == 7)
          {
          // "aaaa-mm" strings compare in date order because both are fixed-width and zero-padded.
          // For example, "2024-03" < "2024-05" flags a row before a start of 2024-05-xx.
          if(calend.compareTo(dt_inicio.substring(0,7)) < 0)
            {
            err_list.add_msg(new CHValid_Msg("dt_inicio", 'W',"Linha "+(i+1)+": Calendarização Ano-Mês anterior à Data de Início do Projecto"));
            }
          }
        }
      if(dt_fim.length() == 10)
        {
        if(calend.length() == 7)
          {
          if(dt_fim.substring(0,7).compareTo(calend) < 0)
            {
            // A calendar after the end date is added without the 'W' flag, unlike the start-date
            // case above.
            err_list.add_msg(new CHValid_Msg("dt_fim", "Linha "+(i+1)+": Calendarização Ano-Mês posterior à Data de Fim do Projecto"));
            }
          }
        }

      String ano_calend;
      // The allowed calendar years run from ano_cand to ano_cand+3. With 2024, 2023 and 2028 are
      // flagged and 2024 to 2027 pass. A reference year of 0 or less skips the check.
      int ano_cand=(int)CBData.Params.getByName("ano_cand").valueAsDouble();

      // Calendarização Ano <= ano_cand+3 (ano de ref + 3)
      // Calendarização Ano >= ano_cand (ano de ref)
      if(calend.length() >0 && ano_cand>0)
        {
        ano_calend=calend.substring(0,4);

        if(Integer.parseInt(ano_calend) > ano_cand+3)
          err_list.add_msg(new CHValid_Msg("calendario", "Linha "+(i+1)+": Calendarização Ano-Mês - ano posterior a "+(ano_cand+3)+" (Ano de Referência + 3)"));

        if(Integer.parseInt(ano_calend) < ano_cand)
          err_list.add_msg(new CHValid_Msg("calendario", "Linha "+(i+1)+": Calendarização Ano-Mês - ano anterior a "+ano_cand+" (Ano de Referência)"));
        }


      // These values are read through CBData.QInv rather than this, so they match the row being
      // checked only when this table is that instance.
      double inv=_lib.to_double(((String[])CBData.QInv.dados.elementAt(i))[CBData.QInv.getColIndex("investimento")]);
      double eleg=_lib.to_double(((String[])CBData.QInv.dados.elementAt(i))[CBData.QInv.getColIndex("elegivel")]);
      // Both amounts are rounded first, so differences below the rounding step are not reported.
      if(_lib.round(eleg) > _lib.round(inv))
        err_list.add_msg(new CHValid_Msg("elegivel", "Linha "+(i+1)+": o Elegível não pode ser superior ao Investimento"));

      // A row classed "999" (the code the message names as non-eligible expenses) with any
      // eligible amount gets a warning.
      if(eleg >0 && (getColValue("classe", i).equals("999")))
        err_list.add_msg(new CHValid_Msg("calendario", 'W',"Linha "+(i+1)+": despesa classificada como 'Despesas não elegíveis' com valor Elegível > 0"));

      // Concelho "9999" is rejected, with the message naming a location abroad.
      if(getColValue("concelho", i).equals("9999"))
        err_list.add_msg(new CHValid_Msg("concelho", "Linha "+(i+1)+": Não pode apresentar investimentos no Estrangeiro"));
      }

      // Aviso de alerta se houver investimento na região Algarve
      String[] aviso=((String)CParseConfig.hconfig.get("aviso")).split("_");
      String aviso_n_pode_algarve="Nos termos do Aviso de Abertura, a operação não deverá incluir investimentos localizados na região NUTS II Algarve";
      // The Algarve warning reads the NUTS 105 share stored by the last calc_dados_projecto run,
      // not one recomputed here.
      if(_lib.to_double(CBData.nuts_ii_105) > 0)
        err_list.add_msg(new CHValid_Msg("concelho", 'W', aviso_n_pode_algarve));

    return err_list;
    }
}
