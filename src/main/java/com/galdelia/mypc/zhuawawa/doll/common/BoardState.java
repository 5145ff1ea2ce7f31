package com.galdelia.mypc.zhuawawa.doll.common;

/**
 * Where the player stands in the queue and round driven by the machine's custom commands.
 * A round runs Ended -> Applying -> WaitingBoard -> ConfirmBoard -> Boarding -> WaitingGameResult
 * -> Ended.
 */
public enum BoardState {
    /**
     * No apply open; the start button can be used.
     */
    Ended,
    /**
     * Apply sent, waiting for the machine's reply.
     */
    Applying,
    /**
     * In the queue, waiting for the machine to call this player.
     */
    WaitingBoard,
    /**
     * Boarding confirmed, waiting for the machine's reply.
     */
    ConfirmBoard,
    /**
     * Playing: the joystick is live until grab or time-out.
     */
    Boarding,
    /**
     * Grab sent, waiting for the result.
     */
    WaitingGameResult
}
