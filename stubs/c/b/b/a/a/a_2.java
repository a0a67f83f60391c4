package c.b.b.a.a;

/** Stand-in for the Mobile Ads SDK's AdError, which no registry here serves. */
public class a_2 {
}
