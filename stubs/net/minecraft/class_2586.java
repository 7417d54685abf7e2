// Stand-in for the host: BlockEntity, kept by a chunk for containers, spawners and heads.
package net.minecraft;

public class class_2586 {
}
