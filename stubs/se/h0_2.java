// Stands in for Play core's internal provider interface (obfuscated se.h0_2): zza() gives the provided object.
package se;

public interface h0_2 {
    Object zza();
}
