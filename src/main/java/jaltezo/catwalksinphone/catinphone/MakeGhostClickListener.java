package jaltezo.catwalksinphone.catinphone;

/**
 * Opens the mixer screen, which lays the user's photo over a scene: the blender's screen.
 */
class MakeGhostClickListener extends BlenderClickListener {

    MakeGhostClickListener(MainActivity1 activity) {
        // Adds no behaviour; clicks go through BlenderClickListener unchanged.
        super(activity);
    }
}
