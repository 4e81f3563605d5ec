/*
 * Holds one mutable float, so holders of the same instance see each other's updates.
 */
package security.boyadvanture.actors;

public class Scalar
{
	public float value;
}
