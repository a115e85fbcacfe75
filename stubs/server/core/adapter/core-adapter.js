// Stand-in engine core adapter script, kept in a subdirectory as an engine core's scripts are.
