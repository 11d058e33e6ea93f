/*
 * Loads config.properties from the package's resources when the class is initialised. A missing or
 * unreadable file is rethrown as a RuntimeException, which makes class initialisation fail.
 */
package fme;

import java.util.Properties;

class CParseConfig {

	// definições do formulário (aviso, ano_cand)
	static Properties hconfig = new Properties();

	static {
		try {
			hconfig.load(CParseConfig.class.getResourceAsStream("config.properties"));
		} catch (Exception e) {
			throw new RuntimeException("config.properties: "+e);
		}
	}
}
