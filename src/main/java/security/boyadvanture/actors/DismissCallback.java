/*
 * Notified by DismissListener after a touched MessageBox has dismissed its sign.
 */
package security.boyadvanture.actors;

public interface DismissCallback {
    void onDismiss();
}
