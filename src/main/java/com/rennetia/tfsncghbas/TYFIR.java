/*
 * Holds one string in a final field, created only through a static factory.
 */
package com.rennetia.tfsncghbas;

public class TYFIR {
    public final String message;
    public static TYFIR getInstance(String data){
        return new TYFIR(data);
    }
    private TYFIR(String data) {
        this.message = data;
    }
}
