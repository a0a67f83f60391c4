package c.b.b.a.a.v;

/** Stand-in for the Mobile Ads SDK's InitializationStatus: this stand-in has no adapters. */
public class b_2 {
}
