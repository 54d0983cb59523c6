package app.ads;

/** A request to show the open-or-install app dialog. */
public class DialogRequest {
}
