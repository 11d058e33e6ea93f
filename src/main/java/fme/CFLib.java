/*
 * Shared cell validators, each a full-match pattern with an optional inclusive numeric range.
 */
package fme;

class CFLib {
	static final CFType_Data VLD_DATA = new CFType_Data();
	static final CFType VLD_ANO_MES = new CFType("\\d{4}-(0[1-9]|1[0-2])");
	static final CFType VLD_INT = new CFType("\\d+");
	/**
	 * The range starts at 0.01, so "0" and "0.00" match the pattern but fail, while VLD_VALOR_0
	 * accepts them.
	 */
	static final CFType VLD_VALOR = new CFType("\\d+(\\.\\d{1,2})?", 0.01, Double.MAX_VALUE);
	static final CFType VLD_VALOR_0 = new CFType("\\d+(\\.\\d{1,2})?");
	static final CFType VLD_VALOR_S = new CFType("-?\\d+(\\.\\d{1,2})?");
	static final CFType VLD_NUM_0 = new CFType("\\d+");
	static final CFType VLD_PERC = new CFType("\\d+(\\.\\d{1,2})?", 0, 100);
}
