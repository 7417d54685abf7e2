// Stand-in for the host: GameOptions.
package net.minecraft;

public class class_315 {
}
