/*
 * Callbacks keyed by element path: start, tag value, handler lookup.
 */
package fme;

interface XMLDataHandler {
	void xmlBegin(String path);
	void xmlValue(String path, String tag, String v);
	XMLDataHandler getHandler(String path);
}
