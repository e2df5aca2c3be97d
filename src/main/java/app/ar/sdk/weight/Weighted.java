package app.ar.sdk.weight;

/**
 * Something that can be ranked by a weight.
 */
public interface Weighted {
	float getWeight();
}
