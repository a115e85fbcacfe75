// Stand-in engine core script.
