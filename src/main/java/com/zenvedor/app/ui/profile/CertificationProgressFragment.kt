package com.zenvedor.app.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.app.workers.UserDefaultsTracker
import com.zenvedor.truewine.databinding.FragmentCertificationProgressBinding

// Argument keys for the fragment initialization parameters
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [CertificationProgressFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CertificationProgressFragment : Fragment() {
    /**
     * The factory stores these under ARG_PARAM1 and ARG_PARAM2, but nothing here reads the
     * arguments back, so both stay null.
     */
    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentCertificationProgressBinding ? = null
    /**
     * Valid only between onCreateView and the view's destruction; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var localInfoTracker: UserDefaultsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate because requireActivity() throws if the fragment is not yet attached.
        this.localInfoTracker = UserDefaultsTracker(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentCertificationProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener {
            onExitCertificationProgress()
        }
    }

    /**
     * Swaps a fresh ProfileFragment into profileFragmentContainer through the parent manager, so
     * the profile list is rebuilt instead of restored.
     */
    fun onExitCertificationProgress(){
        val profileFragment = ProfileFragment()
        parentFragmentManager.beginTransaction()
            .replace(R.id.profileFragmentContainer, profileFragment)
            .commit()
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CertificationProgressFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CertificationProgressFragment().apply {
                // Arguments survive re-creation of the fragment by the system, unlike constructor
                // parameters.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
