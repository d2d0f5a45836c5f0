// Stand-in for Minecraft's LeverBlock.
package net.minecraft;

public class class_2401 extends class_2383 {}
