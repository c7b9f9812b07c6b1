// Stand-in for the evtevio QR scanner library (not served by any registry):
// de.evtevio.scanner.OnDecodedCallback.
package de.evtevio.scanner;

/**
 * Receives the text of each code the scanner decodes.
 */
public interface OnDecodedCallback {

    void onDecoded(String data);
}
