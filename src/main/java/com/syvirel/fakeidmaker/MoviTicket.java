package com.syvirel.fakeidmaker;

/**
 * Movie ticket screen (from Form_Activity6).
 */
public class MoviTicket extends Card_Activity {
    public MoviTicket() {
        // Keys are case-sensitive, so the form must send exactly these names.
        super(R.drawable.movie_ticket, "Theatername", "movietit", "showtime", "tikprice", "theaterNo");
    }
}
